package com.squareup.money;

import com.squareup.currency_db.Currencies;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;

/**
 * Arithmetic and comparisons on proto {@link Money}. Amounts are whole subunits (cents), so every
 * operation that can make a fraction takes a {@link RoundingMode}. Two moneys taking part in one
 * operation must share a currency; a mismatch throws IllegalArgumentException.
 */
public final class MoneyMath {
  private static final BigDecimal BASIS_POINTS_PER_UNIT = BigDecimal.valueOf(10_000);

  /** Orders moneys of one currency by amount, smallest first. */
  public static final Comparator<Money> COMPARATOR = new Comparator<Money>() {
    @Override public int compare(Money lhs, Money rhs) {
      checkSameCurrency(lhs, rhs);
      return Long.compare(lhs.amount, rhs.amount);
    }
  };

  private MoneyMath() {
  }

  public static Money sum(Money a, Money b) {
    checkSameCurrency(a, b);
    return MoneyBuilder.of(Math.addExact(a.amount, b.amount), a.currency_code);
  }

  /** Like {@link #sum}, but a null side yields the other one (and two nulls yield null). */
  public static Money sumNullSafe(Money a, Money b) {
    if (a == null) return b;
    if (b == null) return a;
    return sum(a, b);
  }

  public static Money subtract(Money a, Money b) {
    checkSameCurrency(a, b);
    return MoneyBuilder.of(Math.subtractExact(a.amount, b.amount), a.currency_code);
  }

  /**
   * Like {@link #subtract}, with a null side counting as zero: a null {@code b} gives {@code a}, a
   * null {@code a} gives {@code b} negated, and two nulls give null.
   */
  public static Money subtractNullSafe(Money a, Money b) {
    if (b == null) return a;
    if (a == null) return negate(b);
    return subtract(a, b);
  }

  /** {@code a - b}, but never below zero. */
  public static Money subtractWithZeroMinimum(Money a, Money b) {
    Money difference = subtract(a, b);
    return isNegative(difference) ? MoneyBuilder.of(0, a.currency_code) : difference;
  }

  public static Money negate(Money money) {
    return MoneyBuilder.of(Math.negateExact(money.amount), money.currency_code);
  }

  public static boolean isZero(Money money) {
    return money.amount == 0;
  }

  /** False for null. */
  public static boolean isPositive(Money money) {
    return money != null && money.amount > 0;
  }

  public static boolean greaterThanZero(Money money) {
    return isPositive(money);
  }

  /** False for null. */
  public static boolean isNegative(Money money) {
    return money != null && money.amount < 0;
  }

  /** Same currency and amount. */
  public static boolean isEqual(Money a, Money b) {
    return a.currency_code == b.currency_code && a.amount.longValue() == b.amount.longValue();
  }

  /** Two nulls are equal; a null and a money are not. */
  public static boolean isEqualNullSafe(Money a, Money b) {
    if (a == null || b == null) return a == b;
    return isEqual(a, b);
  }

  public static boolean greaterThan(Money a, Money b) {
    return COMPARATOR.compare(a, b) > 0;
  }

  public static boolean greaterThanOrEqualTo(Money a, Money b) {
    return COMPARATOR.compare(a, b) >= 0;
  }

  /** False when either side is null. */
  public static boolean greaterThanNullSafe(Money a, Money b) {
    return a != null && b != null && greaterThan(a, b);
  }

  /** {@code min <= money <= max}; false for a null money. */
  public static boolean inRange(Money money, Money min, Money max) {
    return money != null && COMPARATOR.compare(money, min) >= 0
        && COMPARATOR.compare(money, max) <= 0;
  }

  public static Money min(Money a, Money b) {
    return COMPARATOR.compare(a, b) <= 0 ? a : b;
  }

  public static Money max(Money a, Money b) {
    return COMPARATOR.compare(a, b) >= 0 ? a : b;
  }

  /** True when the amount is at least one whole unit of its currency, e.g. 100 cents. */
  public static boolean isOneWholeUnitOrMore(Money money) {
    return money.amount >= Currencies.getSubunitsPerUnit(money.currency_code);
  }

  public static Money multiply(Money money, BigDecimal factor, RoundingMode roundingMode) {
    return MoneyBuilder.of(multiplyAmount(money.amount, factor, roundingMode), money.currency_code);
  }

  /** {@code amount * factor}, rounded to a whole subunit. */
  public static long multiplyAmount(long amount, BigDecimal factor, RoundingMode roundingMode) {
    return BigDecimal.valueOf(amount)
        .multiply(factor)
        .setScale(0, roundingMode)
        .longValueExact();
  }

  /** The price of {@code quantity} items at {@code unitPrice} each, rounded half up. */
  public static Money multiplyByItemQuantity(Money unitPrice, BigDecimal quantity) {
    return multiply(unitPrice, quantity, RoundingMode.HALF_UP);
  }

  /** {@code money * basisPoints / 10,000}, rounded half up: 150 bps of 5000 is 75. */
  public static Money multiplyByBasisPoints(Money money, int basisPoints) {
    BigDecimal fraction = BigDecimal.valueOf(basisPoints).divide(BASIS_POINTS_PER_UNIT);
    return multiply(money, fraction, RoundingMode.HALF_UP);
  }

  public static Money divide(Money money, BigDecimal divisor, RoundingMode roundingMode) {
    long amount = BigDecimal.valueOf(money.amount)
        .divide(divisor, 0, roundingMode)
        .longValueExact();
    return MoneyBuilder.of(amount, money.currency_code);
  }

  /** The ratio {@code a / b} to two decimal places: 25 of 100 is 0.25. */
  public static BigDecimal divide(Money a, Money b, RoundingMode roundingMode) {
    return divide(a, b, 2, roundingMode);
  }

  /** The ratio {@code a / b} to {@code scale} decimal places. */
  public static BigDecimal divide(Money a, Money b, int scale, RoundingMode roundingMode) {
    checkSameCurrency(a, b);
    return BigDecimal.valueOf(a.amount).divide(BigDecimal.valueOf(b.amount), scale, roundingMode);
  }

  /**
   * The share of {@code value} that {@code part} is of {@code total}, rounded half up: with a
   * total of 1000, a value of 100 and a part of 500, the share is 50. Null when any argument is
   * null or the total is zero.
   */
  public static Money prorateAmountNullSafe(Money total, Money part, Money value) {
    if (total == null || part == null || value == null || isZero(total)) return null;
    checkSameCurrency(total, part);
    checkSameCurrency(total, value);
    long amount = BigDecimal.valueOf(value.amount)
        .multiply(BigDecimal.valueOf(part.amount))
        .divide(BigDecimal.valueOf(total.amount), 0, RoundingMode.HALF_UP)
        .longValueExact();
    return MoneyBuilder.of(amount, value.currency_code);
  }

  private static void checkSameCurrency(Money a, Money b) {
    CurrencyCode left = a.currency_code;
    CurrencyCode right = b.currency_code;
    if (left != right) {
      throw new IllegalArgumentException(
          "Currencies differ: " + left + " and " + right + " (" + a + ", " + b + ")");
    }
  }
}
