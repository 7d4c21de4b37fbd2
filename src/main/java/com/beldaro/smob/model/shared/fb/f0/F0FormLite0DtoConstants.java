/*
 * Property names for a light form view, including pdfFileName, which is not a field of F0FormDTO.
 * Without explicit modifiers these interface fields are still implicitly public static final.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0FormLite0DtoConstants {

    public static String FIELD_ID = "id";
    public static String FIELD_NAME = "name";
    public static String FIELD_TEMPLATE_PUBLISHED = "templatePublished";
    public static String FIELD_PDF_FILE_NAME = "pdfFileName";
}
