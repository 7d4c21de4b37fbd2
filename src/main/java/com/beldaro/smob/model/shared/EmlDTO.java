package com.beldaro.smob.model.shared;

import java.io.Serializable;

/**
 * An email that recipients belong to. The app reads nothing from it.
 */
public class EmlDTO implements Serializable {
  
  private static final long serialVersionUID = -5530190105562247645L;

}
