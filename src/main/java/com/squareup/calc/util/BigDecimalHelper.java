package com.squareup.calc.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Helper methods for performing certain calculations in terms of BigDecimals.
 */
public class BigDecimalHelper {


  static final int MAX_MANTISSA_BITS = 128;

  private static final BigInteger MAX_MANTISSA_VALUE = (new BigInteger("2")).pow(MAX_MANTISSA_BITS).subtract(
      BigInteger.ONE);

  /**
   * 2^128 - 1 has 39 decimal digits, so this is 39.
   */
  static final int MAX_PRECISION = getMantissaDigits(MAX_MANTISSA_VALUE);


  private enum Type {
    ADD,
    DIVIDE,
    MULTIPLY,
    SUBTRACT
  }


  /**
   * Creates a new BigDecimal from an int.
   */
  public static BigDecimal newBigDecimal(int number) {
    return new BigDecimal(number);
  }


  /**
   * Creates a new BigDecimal from a Long, or returns null for a null Long.
   */
  public static BigDecimal newBigDecimal(Long number) {
    // Null in gives null out.
    return number != null ? new BigDecimal(number.longValue()) : null;
  }


  /**
   * Creates a new BigDecimal from a String.
   */
  public static BigDecimal newBigDecimal(String number) {
    return new BigDecimal(number);
  }


  /**
   * Returns the product of <code>number</code> and <code>quantity</code>, rounded per <code>roundingMode</code>.
   */
  public static long multiply(long number, BigDecimal quantity, RoundingMode roundingMode) {
    // Example: 199 x 1.5 = 298.5, which HALF_UP rounds to 299.
    return round(times(newBigDecimal(number), quantity), roundingMode).longValue();
  }


  /**
   * Returns the quotient of {@link BigDecimal} {@code dividend} and
   * {@link BigDecimal} {@code divisor}.
   * <p/>
   * The rounding applied is DOWN.
   */
  public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
    int precisionLoss = getDividePrecisionLoss(dividend, divisor);
    return calculate(Type.DIVIDE, dividend, divisor, precisionLoss, RoundingMode.DOWN);
  }


  /**
   * Rounds a {@link BigDecimal} to a scale of <code>0</code> with the specified <code>roundingMode</code>.
   */
  public static BigDecimal round(BigDecimal amount, RoundingMode roundingMode) {
    // Example: 2.5 becomes 3 with HALF_UP and 2 with DOWN.
    return amount.setScale(0, roundingMode);
  }


  /**
   * Returns the product of the {@link BigDecimal}s {@code amount}
   * and {@code quantity}.
   * <p/>
   * The rounding applied is HALF_UP.
   */
  public static BigDecimal times(BigDecimal amount, BigDecimal quantity) {
    return calculate(Type.MULTIPLY, amount, quantity, 0, RoundingMode.HALF_UP);
  }


  /**
   * Returns the sum of the {@link BigDecimal}s {@code lhs}
   * and {@code rhs}.
   * <p/>
   * The rounding applied is HALF_UP.
   */
  public static BigDecimal plus(BigDecimal lhs, BigDecimal rhs) {
    return calculate(Type.ADD, lhs, rhs, 0, RoundingMode.HALF_UP);
  }


  /**
   * Returns the difference between the {@link BigDecimal}s {@code lhs}
   * and {@code rhs}.
   * <p/>
   * The rounding applied is HALF_UP.
   */
  public static BigDecimal minus(BigDecimal lhs, BigDecimal rhs) {
    return calculate(Type.SUBTRACT, lhs, rhs, 0, RoundingMode.HALF_UP);
  }


  /**
   * Executes a {@link BigDecimal} calculation with a precision of <code>MAX_PRECISION - precision</code> digits.
   * If the mantissa of the result needs more than <code>MAX_MANTISSA_BITS</code> bits, the calculation is repeated
   * with a precision of <code>MAX_PRECISION - 1</code> digits.
   */
  private static BigDecimal calculate(Type type, BigDecimal lhs, BigDecimal rhs, int precision,
      RoundingMode roundingMode) {
    MathContext mathContext = getMathContext(precision, roundingMode);
    BigDecimal result = calculate(type, lhs, rhs, mathContext);
    // A 39-digit mantissa can exceed 2^128 - 1; 38 digits always fit, since 10^38 < 2^128.
    if (getMantissa(result).bitLength() <= MAX_MANTISSA_BITS) {
      return result;
    } else {
      // Always retries at 38 digits, whatever precision was passed in.
      mathContext = getMathContext(1, roundingMode);
      return calculate(type, lhs, rhs, mathContext);
    }
  }


  /**
   * Returns the absolute value of the integer part of {@code decimal}.
   */
  private static BigInteger getIntegerPart(BigDecimal decimal) {
    return decimal.toBigInteger().abs();
  }


  /**
   * Returns the number of significant decimal places in {@code decimal}.
   */
  private static int getDecimalPlaces(BigDecimal decimal) {
    // Clamps negative scales to 0: 1200 strips to 1.2E+3, scale -3.
    return Math.max(decimal.stripTrailingZeros().scale(), 0);
  }


  /**
   * Returns the mantissa of the {@link BigDecimal} {@code value}, without sign and trailing zeros.
   */
  public static BigInteger getMantissa(BigDecimal value) {
    // Example: -12.500 has unscaled value 12500, which strips to 125.
    return new BigDecimal(value.unscaledValue().abs()).stripTrailingZeros().unscaledValue();
  }


  /**
   * The convenience method to get the number of digits in the big integer.
   */
  private static int getMantissaDigits(BigInteger mantissa) {
    // Counts characters, so the value must be non-negative or the minus sign is counted.
    return mantissa.toString().length();
  }


  /**
   * Returns the number of precision digits to give up for a division. Returns 0 when the estimated number of
   * decimals exceeds 18; otherwise the padding from the dividend mantissa to the divisor mantissa.
   */
  private static int getDividePrecisionLoss(BigDecimal dividend, BigDecimal divisor) {
    final BigInteger dividendMantissa = getMantissa(dividend);
    final BigInteger divisorMantissa = getMantissa(divisor);

    int precisionLoss = 0;

    // check if the dividend has decimals
    if (getDecimalPlaces(dividend) == 0) {
      // For a whole dividend this counts its stripped trailing zeros: 1200 has mantissa 12, giving
      // 2.
      precisionLoss += getPadding(dividendMantissa, getIntegerPart(dividend));
    }

    // check if total precision loss will be too much
    int totalDecimals = getDecimalPlaces(divisor) + precisionLoss;
    // Gives up no precision when divisor decimals plus that padding exceed 18.
    if (totalDecimals > 18) {
      return 0;
    }

    // Example: 1 / 3 pads mantissa 1 once to reach 3, so the quotient keeps 38 digits.
    return getPadding(dividendMantissa, divisorMantissa);
  }


  private static MathContext getMathContext(int precision, RoundingMode roundingMode) {
    // precision is the number of digits given up from MAX_PRECISION; 0 keeps all 39.
    return new MathContext(MAX_PRECISION - precision, roundingMode);
  }


  /**
   * Returns how many times {@code lhs} must be multiplied by ten to be no less than {@code rhs}.
   * <p/>
   * Returns 0 if {@code lhs} is not positive.
   */
  private static int getPadding(BigInteger lhs, BigInteger rhs) {
    int padding = 0;
    // Guard needed: a zero or negative lhs never grows past rhs, so the loop would not end.
    if (lhs.signum() == 1) {
      BigInteger valueBigInteger = lhs;
      while (valueBigInteger.compareTo(rhs) < 0) {
        valueBigInteger = valueBigInteger.multiply(BigInteger.TEN);
        padding++;
      }
    }
    return padding;
  }


  /**
   * Applies the operation given by {@code type} to {@code lhs} and {@code rhs} using {@code mathContext}.
   */
  private static BigDecimal calculate(Type type, BigDecimal lhs, BigDecimal rhs, MathContext mathContext) {
    switch (type) {
      case ADD:
        return lhs.add(rhs, mathContext);
      case SUBTRACT:
        return lhs.subtract(rhs, mathContext);
      case MULTIPLY:
        return lhs.multiply(rhs, mathContext);
      case DIVIDE:
        return lhs.divide(rhs, mathContext);
      default:
        throw new IllegalArgumentException("Unknown type: " + type + ".");
    }
  }
}
