package com.beldaro.smob.model.client;

import java.io.Serializable;

/**
 * User of an account. The app reads nothing from it.
 */
public class UserDTO implements Serializable {

    private static final long serialVersionUID = 8572237484368724719L;

}
