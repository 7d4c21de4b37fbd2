package com.beldaro.alc.logical;

/**
 * Indicates that implementing class represent some logical functionality.
 */
public interface Command {
  /**
   * Executes this logical command/method.
   */
  public void execute();
}
