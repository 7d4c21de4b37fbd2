package com.beldaro.alc.model.utils;

public class BooleanUtils {

  /**
   * True if bool1 and bool2 are not the same.
   * @param bool1 The first value to compare.
   * @param bool2 The second value to compare.
   * @return True if bool1 and bool2 are not the same.
   */
  public static boolean diff(Boolean bool1, Boolean bool2) {
    boolean different = true;
    if (bool1 == null && bool2 == null) {
      different = false;
    } else if ((bool1 != null || bool2 == null) && (bool1 == null || bool2 != null)) {
      different = (bool1.booleanValue() != bool2.booleanValue());
    }
    return different;
  }
}
