/*
 * Section property names, plus title and description labels capped at 100 and 1000 characters.
 * FIELD_PAGE is the link from a section back to its page.
 */
package com.beldaro.smob.model.shared.fb.f0;

/**
 * Field name, label and size constants that apply to <code>F0SectionDTO</code>.
 */
public interface F0SectionDtoConstants {
  public static final String FIELD_ID = "id";
  public static final String FIELD_PAGE = "page";
  public static final String FIELD_POSITION = "position";
  /**
   * A section's children are components, one level below the sections listed on a page.
   */
  public static final String FIELD_COMPONENTS = "components";
  public static final String FIELD_TITLE = "title";
  public static final String FIELD_DESCRIPTION = "description";

  public static final String LABEL_TITLE = "Title";
  public final static int TITLE_MAX_SIZE = 100;

  public static final String LABEL_DESCRIPTION = "Description";
  public final static int DESCRIPTION_MAX_SIZE = 1000;

}
