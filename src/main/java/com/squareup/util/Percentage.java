package com.squareup.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A percentage, such as 12.5%. Kept as an exact decimal of percent; one basis point is 0.01%.
 * A rate is the same value as a fraction: 1.0 is 100%.
 */
public final class Percentage implements Comparable<Percentage>, java.io.Serializable {
  private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

  public static final Percentage ZERO = new Percentage(BigDecimal.ZERO);
  public static final Percentage ONE_HUNDRED = new Percentage(HUNDRED);

  private final BigDecimal percent;

  private Percentage(BigDecimal percent) {
    this.percent = percent;
  }

  /** Parses a percent such as "12.5"; throws {@link NumberFormatException} for anything else. */
  public static Percentage fromString(String percent) {
    return new Percentage(new BigDecimal(percent.trim()));
  }

  public static Percentage fromInt(int percent) {
    return new Percentage(BigDecimal.valueOf(percent));
  }

  public static Percentage fromDouble(double percent) {
    return new Percentage(BigDecimal.valueOf(percent));
  }

  /** Null for null, otherwise as {@link #fromDouble}. */
  public static Percentage fromNullableDouble(Double percent) {
    return percent == null ? null : fromDouble(percent);
  }

  /** 250 basis points is 2.5%. */
  public static Percentage fromBasisPoints(int basisPoints) {
    return new Percentage(BigDecimal.valueOf(basisPoints, 2));
  }

  /** A rate of 0.25 is 25%. */
  public static Percentage fromRate(double rate) {
    return new Percentage(BigDecimal.valueOf(rate).multiply(HUNDRED));
  }

  public BigDecimal bigDecimalValue() {
    return percent;
  }

  /** The same value as a fraction: 12.5% is 0.125. */
  public BigDecimal bigDecimalRate() {
    return percent.movePointLeft(2);
  }

  /** The whole percent, the fraction dropped: 12.5% gives 12. */
  public int toInt() {
    return percent.intValue();
  }

  public double doubleValue() {
    return percent.doubleValue();
  }

  /** The value in hundredths of a percent, rounded half up: 2.5% is 250. */
  public int basisPoints() {
    return percent.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
  }

  /** This percentage of {@code amount}, rounded half up: 20% of 2500 is 500. */
  public long percentOf(long amount) {
    return BigDecimal.valueOf(amount)
        .multiply(percent)
        .divide(HUNDRED, 0, RoundingMode.HALF_UP)
        .longValueExact();
  }

  /** The rate as a double: 7.5% gives 0.075. */
  public double doubleRate() {
    return bigDecimalRate().doubleValue();
  }

  public boolean isZero() {
    return percent.signum() == 0;
  }

  public boolean isPositive() {
    return percent.signum() > 0;
  }

  public boolean isNegative() {
    return percent.signum() < 0;
  }

  @Override public int compareTo(Percentage other) {
    return percent.compareTo(other.percent);
  }

  /** Equal when the values are equal, whatever their scale: 5% equals 5.00%. */
  @Override public boolean equals(Object o) {
    return o instanceof Percentage && percent.compareTo(((Percentage) o).percent) == 0;
  }

  @Override public int hashCode() {
    return percent.signum() == 0 ? 0 : percent.stripTrailingZeros().hashCode();
  }

  /** The exact percent as text, which {@link #fromString} reads back to an equal value. */
  public String stringSnapshot() {
    return percent.toPlainString();
  }

  /** The percent without trailing zeros or a percent sign: "12.5", "100", "0". */
  @Override public String toString() {
    return percent.signum() == 0 ? "0" : percent.stripTrailingZeros().toPlainString();
  }
}
