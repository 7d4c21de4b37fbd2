package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

/**
 * Binary answer of a component response. The app reads nothing from it.
 */
public class F0CmpnntBinRespDTO implements Serializable {

  private static final long serialVersionUID = 7044134659263819594L;

}
