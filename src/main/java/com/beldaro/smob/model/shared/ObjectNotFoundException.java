package com.beldaro.smob.model.shared;

/**
 * Checked exception whose message reads e.g. "AppWebFeedDTO 42 not found."
 */
public class ObjectNotFoundException extends Exception {

  private static final long serialVersionUID = 3974210496398327916L;

  public ObjectNotFoundException(String objName, String objId) {
    super(objName + " " + objId + " not found.");
  }

}
