package com.beldaro.alc.widget;

/**
 * Allows an updating listener to run something after its load method is executed.
 *
 * @param <T>  The type of data being loaded.
 */
public interface IntfLoadListener<T> {

  /**
   * Called after <code>load</code> is called on the <code>Loader</code>.
   *
   * @param loadResult the load result
   */
  public void afterLoad(T loadResult);

}
