package com.squareup.chartography

import com.squareup.chartography.util.D3Util
import kotlin.ranges.ClosedRange

/**
 * Provides data to be drawn by a chart.
 * @param data the chart data
 * @param numDimensions the number of data dimensions that will be drawn for each domain step. For
 * example, a line chart might use 1 dimension type per line.
 * @param targetRangeSteps the approximate number of range steps the range data should be separated
 * into. Calculates a reasonable number and actual number of steps may be different.
 * @param allowFractionalSteps should the range steps be allowed to go under 1.0.
 */
abstract class ChartAdapter<out DataT : DataPoint<*, *>>(
  val data: List<DataT>,
  val numDimensions: Int,
  targetRangeSteps: Int = 5,
  allowFractionalSteps: Boolean = true
) {
  /**
   * Computed once at construction; rangePercentage measures against the first and last step rather
   * than the raw extent. With steps 0, 5, ..., 25, a value of 20 gives 0.8.
   */
  private val rangeSteps = D3Util.steps(
      dataRangeExtent,
      targetRangeSteps,
      allowFractionalSteps
  )

  /** Return a label for the given position in the range. */
  abstract fun rangeLabel(value: Double): String

  /** Return a label for a given index in the domain. */
  abstract fun domainLabel(step: Int): String

  /** The number of domain values. */
  val domainNumSteps = data.size

  /**
   * Return the minimum and maximum range extent for the data.
   */
  private val dataRangeExtent: ClosedRange<Double>
    get() {
      // Starting both bounds at 0 keeps zero inside the extent: data spanning 5..20 yields 0..20,
      // and empty data yields 0..0.
      var min = 0.0
      var max = 0.0
      for (datum in data) {
        min = Math.min(datum.extent.start.toDouble(), min)
        max = Math.max(datum.extent.endInclusive.toDouble(), max)
      }
      return min..max
    }

  /**
   * @return the percentage (0.0 - 1.0) of maximum range extent to be drawn at the supplied data point.
   * For instance if the max range value is supplied, this will return 1.0.
   */
  fun rangePercentage(
    domainStep: Int,
    dimension: Int
  ) = (data[domainStep].ranges[dimension].toDouble() - rangeSteps.first()) /
      (rangeSteps.last() - rangeSteps.first())

  fun rangeStepValue(step: Int) = rangeSteps[step]

  val rangeNumSteps: Int = rangeSteps.size
}
