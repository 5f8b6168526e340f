/*
 * Holds shared BigDeci constants and factories, multiplies a Long by a BigDeci, and rounds to
 * whole numbers.
 */
package com.squareup.order.models.kmp.util

import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.core.RoundingMode

object BigDecimalHelper {
  val ZERO: BigDeci = newBigDeci(0)
  val ONE: BigDeci = newBigDeci(1)

  fun newBigDeci(value: Long): BigDeci = BigDeci(value)
  fun newBigDeci(value: String): BigDeci = BigDeci(value)

  fun multiply(
    unscaled: Long,
    multiplier: BigDeci,
    roundingMode: RoundingMode
  ): Long {
    // For 7 times 0.5, HALF_UP gives 4 and DOWN gives 3.
    return round(newBigDeci(unscaled) * multiplier, roundingMode).toLong()
  }

  fun round(
    value: BigDeci,
    roundingMode: RoundingMode
  ): BigDeci {
    return when (roundingMode) {
      RoundingMode.HALF_UP -> value.roundHalfUp()
      RoundingMode.HALF_EVEN -> value.roundHalfEven()
      RoundingMode.DOWN -> value.roundDown()
      // Returns the value untouched, so multiply then drops any fraction in toLong.
      RoundingMode.UNNECESSARY -> value
    }
  }
}
