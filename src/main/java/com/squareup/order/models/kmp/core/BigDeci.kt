/*
 * Wraps BigDecimal in an immutable value whose stored number is normalised, so equal amounts
 * compare, hash and print alike. Every arithmetic operator goes through calculate, which runs the
 * BigDecimal operation with a MathContext capped at the decimal digit count of 2^128 - 1. If the
 * result's mantissa still needs more than 128 bits, calculate repeats the operation with one digit
 * less. Division first works out a digit reduction from the operands' mantissas, and it truncates
 * instead of rounding half up.
 */
package com.squareup.order.models.kmp.core

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * An arbitrary-precision decimal number. Mimics the functionality of [BigDecimal].
 */
@Parcelize
class BigDeci(private val _num: BigDecimal) : Comparable<BigDeci>, Parcelable {

  /**
   * Trailing zeros are stripped and the plain string is parsed again, so the scale is never
   * negative: 100 keeps scale 0 instead of becoming 1E+2, and 1.50 becomes 1.5.
   */
  val num: BigDecimal = BigDecimal(_num.stripTrailingZeros().toPlainString())

  constructor(n: Long) : this(BigDecimal.valueOf(n))
  /**
   * Takes the exact binary value of the double, so 0.1 becomes a long expansion and not exactly
   * 0.1.
   */
  constructor(n: Double) : this(BigDecimal(n))
  constructor(n: String) : this(BigDecimal(n))

  operator fun plus(other: BigDeci) =
    BigDeci(calculate(num, Type.ADD, other.num, 0, RoundingMode.HALF_UP))

  operator fun minus(other: BigDeci) =
    BigDeci(calculate(num, Type.SUBTRACT, other.num, 0, RoundingMode.HALF_UP))

  operator fun times(other: BigDeci) =
    BigDeci(calculate(num, Type.MULTIPLY, other.num, 0, RoundingMode.HALF_UP))

  operator fun div(other: BigDeci): BigDeci {
    val precisionLoss = getDividePrecisionLoss(num, other.num)
    // A zero divisor makes BigDecimal.divide throw ArithmeticException.
    return BigDeci(calculate(num, Type.DIVIDE, other.num, precisionLoss, RoundingMode.DOWN))
  }

  /**
   * Rounds to a whole number: 2.5 gives 3 and -2.5 gives -3.
   */
  fun roundHalfUp() =
    BigDeci(num.setScale(0, RoundingMode.HALF_UP))

  /**
   * 2.5 gives 2 and 3.5 gives 4.
   */
  fun roundHalfEven() =
    BigDeci(num.setScale(0, RoundingMode.HALF_EVEN))

  /**
   * Truncates toward zero, so -2.7 gives -2.
   */
  fun roundDown() =
    BigDeci(num.setScale(0, RoundingMode.DOWN))

  override fun compareTo(other: BigDeci): Int = num.compareTo(other.num)

  /**
   * Drops any fraction, and a value outside Long range keeps only its low 64 bits.
   */
  fun toLong(): Long = num.toLong()

  /**
   * Throws ArithmeticException on a nonzero fraction or on a value outside Long range.
   */
  fun longValueExact(): Long = num.longValueExact()

  fun negate(): BigDeci = BigDeci(num.negate())

  /**
   * A null argument returns this unchanged, and min treats null the same way.
   */
  fun max(b: BigDeci?): BigDeci = if (b == null) this else BigDeci(num.max(b.num))

  fun min(b: BigDeci?): BigDeci = if (b == null) this else BigDeci(num.min(b.num))

  fun movePointLeft(n: Int): BigDeci = BigDeci(num.movePointLeft(n))

  fun toPlainString(): String = num.toPlainString()

  // Helpers -----------------------------------------------------------------------------------

  private fun calculate(
    value: BigDecimal,
    type: Type,
    other: BigDecimal,
    precisionLoss: Int,
    roundingMode: RoundingMode
  ): BigDecimal {
    val natural = calculate(value, type, other, getMathContext(precisionLoss, roundingMode))
    if (getMantissa(natural).bitLength() <= MAX_MANTISSA_BITS) return natural
    // The mantissa doesn't fit; retry with one digit less of precision.
    return calculate(value, type, other, getMathContext(1, roundingMode))
  }

  private fun calculate(
    value: BigDecimal,
    type: Type,
    other: BigDecimal,
    mathContext: MathContext
  ): BigDecimal =
    when (type) {
      Type.ADD -> value.add(other, mathContext)
      Type.SUBTRACT -> value.subtract(other, mathContext)
      Type.MULTIPLY -> value.multiply(other, mathContext)
      Type.DIVIDE -> value.divide(other, mathContext)
    }

  private fun getIntegerPart(value: BigDecimal): BigInteger = value.toBigInteger().abs()

  private fun getDecimalPlaces(value: BigDecimal): Int = Math.max(value.stripTrailingZeros().scale(), 0)

  /**
   * Drops the sign, the scale and trailing zero digits, so 12300 with scale 3 yields 123.
   */
  private fun getMantissa(value: BigDecimal): BigInteger =
    BigDecimal(value.unscaledValue().abs()).stripTrailingZeros().unscaledValue()

  private fun getMantissaDigits(value: BigInteger): Int = value.toString().length

  /**
   * Counts how many times smaller can be multiplied by ten while staying below larger: 3 and 250
   * give 3 and 30, so 2. A smaller value that is zero, negative or not below larger gives 0.
   */
  private fun getPadding(smaller: BigInteger, larger: BigInteger): Int {
    return if (smaller.signum() != 1 || smaller >= larger) 0
    else generateSequence(smaller) { it * BigInteger.TEN }.takeWhile { it < larger }.toList().size
  }

  private fun getMathContext(precisionLoss: Int, roundingMode: RoundingMode): MathContext =
    MathContext(MAX_PRECISION - precisionLoss, roundingMode)

  /**
   * For 10 / 3, mantissa 1 against integer part 10 pads to 1, and the denominator has no decimal
   * places. Because 1 is at most 18, the loss is the padding of 1 against 3, which is 1, so 38
   * digits are kept. The numerator padding only feeds the threshold check.
   */
  private fun getDividePrecisionLoss(numerator: BigDecimal, denominator: BigDecimal): Int {
    val num = getMantissa(numerator)
    val denom = getMantissa(denominator)
    val precisionLoss =
      if (getDecimalPlaces(numerator) == 0) {
        getPadding(num, getIntegerPart(numerator))
      } else {
        0
      }
    return if (precisionLoss + getDecimalPlaces(denominator) > 18) 0 else getPadding(num, denom)
  }

  /**
   * The maximum number of bits the mantissa of a result may use.
   */
  private val MAX_MANTISSA_BITS = 128

  /**
   * 2^128 - 1 has 39 decimal digits, so MAX_PRECISION is 39.
   */
  private val MAX_MANTISSA_VALUE = BigInteger.valueOf(2L).pow(MAX_MANTISSA_BITS) - BigInteger.ONE

  // The number of decimal digits of the maximum mantissa value (2^128 - 1).
  private val MAX_PRECISION = getMantissaDigits(MAX_MANTISSA_VALUE)

  /**
   * Because num is normalised, 1.0 and 1.00 are equal here, just as they are in compareTo.
   */
  override fun equals(other: Any?): Boolean = if (other !is BigDeci) false else num == other.num

  override fun hashCode(): Int = num.hashCode()

  override fun toString(): String = num.toString()

  // Private Classes --------------------------------------------------------------------------

  private enum class Type {
    ADD,
    SUBTRACT,
    MULTIPLY,
    DIVIDE
  }
}
