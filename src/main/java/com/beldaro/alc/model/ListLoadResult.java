package com.beldaro.alc.model;

import java.util.List;

/**
 * Represents a list of Data.
 * 
 * @param <Data> The list of object that composes this instance.
 */
public interface ListLoadResult<Data> {
  /**
   * ListLoadResultNodeParser appends to this list, so its list must be modifiable.
   */
  public List<Data> getData();
}
