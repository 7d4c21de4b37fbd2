package com.beldaro.smob.model.shared;

import java.io.Serializable;

/**
 * An email address of a recipient. The app reads nothing from it.
 */
public class EmlAddrDTO implements Serializable {
  
  private static final long serialVersionUID = -690797083068930465L;

}
