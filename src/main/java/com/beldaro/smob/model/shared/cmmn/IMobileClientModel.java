package com.beldaro.smob.model.shared.cmmn;

import java.lang.annotation.Documented;

/**
 * Marks a model shared with the mobile client.
 */
@Documented
public @interface IMobileClientModel { }
