package com.beldaro.alc.model;

/**
 * Provides means to detail a sequence of int values.
 */
public class IntSequence {
  /**
   * cycle defaults to true, so a sequence built with the two-argument constructor wraps around.
   */
  private boolean cycle = true;
  private int min;
  private int next;
  private int max;

  /**
   * Initializes an instance with min set to given start, max is set to be start+nbrs-1, and
   * nbrs must be at least 1.
   * @param start The start of values of this sequence.
   * @param nbrs The number of values in this sequence
   * @throws IllegalArgumentException If nbrs is less than 1.
   */
  public IntSequence(int start, int nbrs) {
    if (nbrs < 1) {
      throw new IllegalArgumentException("Illegal nbrs: " + nbrs);
    }
    this.min = start;
    this.next = this.min;
    // max is inclusive. For example, start 1 with nbrs 5 gives max 5, so the values run 1 through
    // 5.
    this.max = start + nbrs - 1;
  }

  /**
   * Initializes an instance with the given cycle attributes.
   * @param start The start of values of this sequence.
   * @param nbrs The number of values in this sequence
   * @param cycle True means that given min value will be returned again after max value
   *        is returned.  False means that an IndexOutOfBounds exception is thrown.
   */
  public IntSequence(int start, int nbrs, boolean cycle) {
    this(start, nbrs);
    this.cycle = cycle;
  }

  /**
   * Return the next int in the sequence according to this instance's configuration.
   * @return the next int in the sequence according to this instance's configuration.
   * @throws IndexOutOfBounds If this instance is configured so that cycle is false
   *         and next is more than max.
   */
  public int next() {
    // With cycle off, next passes max only by being incremented past it, so the call after max was
    // returned throws.
    if (!this.cycle && next > max) {
      throw new IndexOutOfBoundsException(String.valueOf(next));
    }
    int r = next;
    next++;
    // With cycle on, next is reset here, so it stays within min..max and the check above does not
    // fire.
    if (this.cycle && next > max) {
      next = min;
    }
    return r;
  }

  /**
   * Indicates whether or not the returned value should return to min after max is
   * returned (cycle is true).
   * @return true means that given min value will be returned again after max value
   *        is returned.  False means that an IndexOutOfBounds exception is thrown.
   */
  public boolean isCycle() {
    return cycle;
  }

  /**
   * Sets whether or not the returned value should return to min after max is
   * returned (cycle is true).
   * @param cycle true means that given min value will be returned again after max value
   *        is returned.  False means that an IndexOutOfBounds exception is thrown.
   */
  public void setCycle(boolean cycle) {
    this.cycle = cycle;
  }

  /*
   * Test of this class.
   */
  public static void main(String[] args) {
    // Prints 1, 2, 3, 4, 5, then wraps to 1, 2, 3.
    IntSequence seq0 = new IntSequence(1, 5, true);
    System.out.println(seq0.next());
    System.out.println(seq0.next());
    System.out.println(seq0.next());
    System.out.println(seq0.next());
    System.out.println(seq0.next());
    System.out.println(seq0.next());
    System.out.println(seq0.next());
    System.out.println(seq0.next());

    // A one-value cycling sequence returns 99 on every call.
    IntSequence seq1 = new IntSequence(99, 1, true);
    System.out.println(seq1.next());
    System.out.println(seq1.next());
    
    try {
	    // Prints 1000 and 1001; the third call throws IndexOutOfBoundsException.
	    IntSequence seq2 = new IntSequence(1000, 2, false);
	    System.out.println(seq2.next());
	    System.out.println(seq2.next());
	    System.out.println(seq2.next());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    
    try {
		// nbrs of 0 is rejected by the constructor.
		@SuppressWarnings("unused")
		IntSequence seq3 = new IntSequence(0, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
