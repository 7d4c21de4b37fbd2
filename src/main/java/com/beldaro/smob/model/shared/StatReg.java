/*
 * Holds one flag, dirtyAppBld, false by default and package-private, so code in the same package
 * can set it directly.
 */
package com.beldaro.smob.model.shared;

public class StatReg {
  
  boolean dirtyAppBld;

  public boolean isDirtyAppBld() {
    return dirtyAppBld;
  }

  public void setDirtyAppBld(boolean dirtyAppBld) {
    this.dirtyAppBld = dirtyAppBld;
  }

}
