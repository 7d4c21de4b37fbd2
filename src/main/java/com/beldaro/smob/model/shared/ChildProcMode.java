package com.beldaro.smob.model.shared;

/**
 * Modes widen in reach: none, direct children only, then all descendants.
 */
public enum ChildProcMode {
  NO,           // No child processing should occur.
  IMMEDIATE,    // Immediate child object processing should occur, child's further children processing should NOT occur. 
  CASCADE;      // Cascade processing should happen for further children
}
