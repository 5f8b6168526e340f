package com.squareup.util.math

import com.squareup.util.BigDecimals
import com.squareup.util.Percentage
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Calculates the rate of change percentage between a number and the provided `newValue`. For
 * example:
 *
 *     rateOfChange(4, 8) === 1 // => 100%
 *
 * The returned rate of change is the difference between the numbers, divided by the absolute
 * value of the first number, rounded down to four decimal places.
 *
 * If the first number is zero, the rate of change cannot be calculated, and this function will
 * return null.
 */
fun Number.rateOfChange(newValue: Number): Double? {
  // Parsing the string form keeps decimals as written, so 0.1 stays exact rather than becoming its
  // binary double expansion.
  val oldNumber = BigDecimal(this.toString())
  val newNumber = BigDecimal(newValue.toString())

  // If the first number is zero, we can't calculate the rate of change.
  if (BigDecimals.isZero(oldNumber)) {
    // Dividing by zero would throw. Otherwise -4 to 2 gives 6 / 4 = 1.5, positive because the
    // divisor is absolute, and 3 to 4 gives 0.3333, truncated.
    return null
  }

  // rateOfChange = (new - old) / abs(old)
  return (newNumber - oldNumber)
      .divide(oldNumber.abs(), 4, RoundingMode.DOWN)
      .toDouble()
}

/**
 * Calculates the percentage change between a number and the provided `newValue`.
 */
fun Number.percentageChange(newValue: Number): Percentage? {
  // A null from a zero starting value passes through unchanged.
  return rateOfChange(newValue)?.let { Percentage.fromRate(it) }
}
