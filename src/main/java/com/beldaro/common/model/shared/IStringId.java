/*
 * A contract for objects whose identifier is a String, read and written through a getter and a
 * setter.
 */
package com.beldaro.common.model.shared;

public interface IStringId {

	String getId();
	void setId(String id);
	
}
