package com.squareup.util;

import java.math.BigDecimal;

/** Comparisons of {@link BigDecimal}s by value, ignoring scale (1.0 equals 1.00). */
public final class BigDecimals {
  public static final BigDecimal TWO = BigDecimal.valueOf(2);

  private BigDecimals() {
  }

  public static boolean isZero(BigDecimal value) {
    return value.signum() == 0;
  }

  public static boolean greaterThan(BigDecimal a, BigDecimal b) {
    return a.compareTo(b) > 0;
  }

  public static boolean lessThan(BigDecimal a, BigDecimal b) {
    return a.compareTo(b) < 0;
  }

  /** True when both are null or equal in value, whatever their scale. */
  public static boolean equalsIgnoringScale(BigDecimal a, BigDecimal b) {
    if (a == null || b == null) return a == b;
    return a.compareTo(b) == 0;
  }

  /**
   * The value without trailing zeros, so values equal by {@link #equalsIgnoringScale} are equal
   * and hash alike. Zero becomes {@link BigDecimal#ZERO}; null stays null.
   */
  public static BigDecimal normalizeScale(BigDecimal value) {
    if (value == null) return null;
    return value.signum() == 0 ? BigDecimal.ZERO : value.stripTrailingZeros();
  }

  /** The whole-number value, or 1 when the value is null or not a whole number that fits an int. */
  public static int asIntOr1(BigDecimal value) {
    if (value == null) return 1;
    try {
      return value.intValueExact();
    } catch (ArithmeticException e) {
      return 1;
    }
  }
}
