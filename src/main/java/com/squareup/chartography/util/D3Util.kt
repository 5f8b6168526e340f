package com.squareup.chartography.util

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Step calculation utilities in the style of d3.
 */
object D3Util {

  /**
   * Calculates "friendly" step intervals covering the supplied [range].
   *
   * @param range The values that markers should display from and to
   * @param count The approximate number of reference markers to create
   * @param allowFractionalSteps Whether or not to allow for fractional values in the reference
   *   marker values. If disabled, step sizes that don't end neatly on whole numbers are rounded up.
   */
  fun steps(range: ClosedRange<Double>, count: Int, allowFractionalSteps: Boolean = true): DoubleArray {
    // Equal ends would make d3Step return 0 and divide by zero below, so a single value is
    // returned instead.
    if (range.start == range.endInclusive) {
      return arrayOf(range.start).toDoubleArray()
    }

    val step = d3Step(range, count, allowFractionalSteps)

    val start = floor(range.start / step) * step
    // The extra half step keeps float drift from dropping the last value. For 0..10 with count 5,
    // the step is 2 and the result is 0, 2, 4, 6, 8, 10.
    val stop = ceil(range.endInclusive / step) * step + (step / 2)

    val steps = mutableListOf<Double>()
    var current = start
    while (current <= stop) {
      steps.add(current)

      current += step
    }

    return steps.toDoubleArray()
  }

  // Picks a step size of 1, 2, 5 or 10 times a power of ten
  private fun d3Step(range: ClosedRange<Double>, count: Int, allowFractionalSteps: Boolean): Double {
    if (range.start == range.endInclusive) {
      return 0.0
    }

    // max(1, count) avoids dividing by zero when count is zero or negative.
    var step0 = (range.endInclusive - range.start) / max(1, count)
    if (!allowFractionalSteps && step0 % 1 > 0.0) {
      step0 = ceil(step0)
    }

    val power = floor(log10(step0)).toInt()
    // step1 is 10^power. For step0 = 37, power is 1, step1 is 10 and error is 3.7.
    var step1 = if (power > 0) 10.0.pow(power) else 1 / 10.0.pow(-power.toDouble())
    var error = step0 / step1

    // Adjust the step size to something sensible
    error = when {
      // The thresholds are about 7.07, 3.16 and 1.41. An error of 3.7 picks 5, so a step0 of 37
      // becomes 50.
      error >= sqrt(50.0) -> 10.0
      error >= sqrt(10.0) -> 5.0
      error > sqrt(2.0) -> 2.0
      else -> return step1
    }

    step1 *= error

    return step1
  }

}
