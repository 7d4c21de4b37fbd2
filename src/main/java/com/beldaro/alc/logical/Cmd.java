package com.beldaro.alc.logical;

/**
 * Indicates that implementing class represent some logical functionality.
 */
public interface Cmd<Params, Rslt> {
  /**
   * Executes this logical command/method.
   * @param params Parameters for the execution, or null if none.
   * @return The result of the execution, or null if none.
   */
  public Rslt exec(Params ...params);
}
