package com.beldaro.alc.model;

/**
 * A configuration of what kind of instance of PagingLoadResult one would like returned.
 */
public interface PagingLoadConfig {
  /**
   * Limit and offset select which window of the full result set is returned.
   */
  public int getLimit();
  public int getOffset();
  public void setLimit(int limit);
  public void setOffset(int offset);
}
