/*
 * Page property names, plus title and description labels with caps of 100 and 1000 characters, the
 * same labels and caps as in F0SectionDtoConstants.
 */
package com.beldaro.smob.model.shared.fb.f0;

/**
 * Field name, label and size constants that apply to <code>F0PageDTO</code>.
 */
public interface F0PageDtoConstants {
  public static final String FIELD_ID = "id";
  public static final String FIELD_FORM = "form";
  public static final String FIELD_SECTIONS = "sections";
  /**
   * Pages list buttons as well as sections, which sections have no counterpart for.
   */
  public static final String FIELD_BUTTONS = "buttons";
  public static final String FIELD_TITLE = "title";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_POSITION = "position";

  public static final String LABEL_TITLE = "Title";
  public final static int TITLE_MAX_SIZE = 100;

  public static final String LABEL_DESCRIPTION = "Description";
  public final static int DESCRIPTION_MAX_SIZE = 1000;

}
