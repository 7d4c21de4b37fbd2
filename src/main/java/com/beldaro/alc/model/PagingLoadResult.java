package com.beldaro.alc.model;

/**
 * Just like a ListLoadResult except that we get information about the entire resultset from which
 * this partial resultset was extracted from.
 */
public interface PagingLoadResult<Data> extends ListLoadResult<Data> {
  public int getOffset();
  /**
   * The total length covers the entire result set, not just this page's data.
   */
  public int getTotalLength();
  public void setOffset(int offset);
  public void setTotalLength(int totalLength);
}
