/*
 * Constants shared by image code: a resource prefix, size limits for MIME and title, two MIME
 * types, client field names, and fixed dimensions for two Apple touch images.
 */
package com.beldaro.smob.model.shared;

public interface ImageConstants {
  
  public static final String CUSTOM_RES_PREFIX = "img_id_";
  
  // Domain model related metadata
  public static final int MAX_SIZE_MIME = 50;
  public static final int MAX_SIZE_TITLE = 255;
  
  // Mime types
  public static final String MIME_JPEG = "image/jpeg";
  public static final String MIME_PNG = "image/png";
  
  // Client Side DTO fields
  public static final String CL_FLD_ID = "id";
  public static final String CL_FLD_TITLE = "title";
  public static final String CL_FLD_URL = "url";
  public static final String CL_FLD_MIME = "mime";
  public static final String CL_FLD_HEIGHT = "height";
  public static final String CL_FLD_WIDTH = "width";
  public static final String CL_FLD_DATE_CREATED = "dateCreated";
  public static final String CL_FLD_DATE_MODIFIED = "dateModified";
  
  /**
   * The icon is square at 57 by 57, while the startup image below is taller than wide, 320 by 460.
   */
  public static final int APPLE_TOUCH_ICON_WIDTH = 57;
  public static final int APPLE_TOUCH_ICON_HEIGHT = 57;
  
  public static final int APPLE_TOUCH_STARTUP_IMAGE_WIDTH = 320;
  public static final int APPLE_TOUCH_STARTUP_IMAGE_HEIGHT = 460;
  
}
