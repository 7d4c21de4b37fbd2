/*
 * Comparison operators, each carrying display text; LIKE displays as "Contains".
 */
package com.beldaro.smob.model.shared;

public enum CompareOperator {
  EQUALS("Equals"),
  LIKE("Contains"),
  BEGINS_WITH("Begins With");

  private String descr;

  private CompareOperator(final String descr) {
    this.descr = descr;
  }

  public String getDescr() {
    return descr;
  }
  
}
