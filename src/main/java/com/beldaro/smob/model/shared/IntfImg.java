/*
 * Accessor contract for an image's id, title, MIME type, height and width. Height and width are
 * Integer, so they can be null.
 */
package com.beldaro.smob.model.shared;

public interface IntfImg {

  public Long getId();

  public void setId(Long id);

  public String getTitle();

  public void setTitle(String title);

  public String getMime();

  public void setMime(String mime);

  public Integer getHeight();

  public void setHeight(Integer height);

  public Integer getWidth();

  public void setWidth(Integer width);

}
