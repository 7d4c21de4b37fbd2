/*
 * Tells whether a Long or String id is persistent, meaning not null, not empty and not -1.
 */
package com.beldaro.smob.model.client.helper;

public class ModelHelper {
  
  public static boolean isPersistentId(Long id) {
    boolean r = ((id != null) && (id != -1L));
    return r;
  }
  
  public static boolean isPersistentId(String id) {
    boolean r = ((id != null) && (id.length() != 0) && (!id.equalsIgnoreCase("-1")));
    return r;
  }

}
