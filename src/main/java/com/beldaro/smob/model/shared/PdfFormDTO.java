package com.beldaro.smob.model.shared;

import java.io.Serializable;

/**
 * PDF form of an F0 form. The app reads nothing from it, and F0FormDTO.lighten0 drops it.
 */
public class PdfFormDTO implements Serializable {
  
  private static final long serialVersionUID = 6573507782522290140L;

}
