package com.squareup.util;

import java.util.Comparator;

/**
 * Compares two objects field by field: the first comparison that isn't equal decides, later ones
 * are skipped. {@code ComparisonChain.start().compare(a1, b1).compare(a2, b2).result()}.
 */
public abstract class ComparisonChain {
  private ComparisonChain() {
  }

  public static ComparisonChain start() {
    return ACTIVE;
  }

  public abstract ComparisonChain compare(int left, int right);

  public abstract ComparisonChain compare(long left, long right);

  public abstract ComparisonChain compare(boolean left, boolean right);

  /** Compares by natural order; null comes before any value. */
  public abstract <T extends Comparable<? super T>> ComparisonChain compare(T left, T right);

  public abstract <T> ComparisonChain compare(T left, T right, Comparator<? super T> comparator);

  /** Negative, zero or positive as the first unequal comparison said, zero if all were equal. */
  public abstract int result();

  private static final ComparisonChain ACTIVE = new ComparisonChain() {
    @Override public ComparisonChain compare(int left, int right) {
      return classify(Integer.compare(left, right));
    }

    @Override public ComparisonChain compare(long left, long right) {
      return classify(Long.compare(left, right));
    }

    @Override public ComparisonChain compare(boolean left, boolean right) {
      return classify(Boolean.compare(left, right));
    }

    @Override public <T extends Comparable<? super T>> ComparisonChain compare(T left, T right) {
      if (left == right) return this;
      if (left == null) return LESS;
      if (right == null) return GREATER;
      return classify(left.compareTo(right));
    }

    @Override
    public <T> ComparisonChain compare(T left, T right, Comparator<? super T> comparator) {
      return classify(comparator.compare(left, right));
    }

    @Override public int result() {
      return 0;
    }

    private ComparisonChain classify(int result) {
      return result < 0 ? LESS : result > 0 ? GREATER : ACTIVE;
    }
  };

  private static final ComparisonChain LESS = new Decided(-1);
  private static final ComparisonChain GREATER = new Decided(1);

  /** A chain whose result is known: further comparisons are skipped. */
  private static final class Decided extends ComparisonChain {
    private final int result;

    Decided(int result) {
      this.result = result;
    }

    @Override public ComparisonChain compare(int left, int right) {
      return this;
    }

    @Override public ComparisonChain compare(long left, long right) {
      return this;
    }

    @Override public ComparisonChain compare(boolean left, boolean right) {
      return this;
    }

    @Override public <T extends Comparable<? super T>> ComparisonChain compare(T left, T right) {
      return this;
    }

    @Override
    public <T> ComparisonChain compare(T left, T right, Comparator<? super T> comparator) {
      return this;
    }

    @Override public int result() {
      return result;
    }
  }
}
