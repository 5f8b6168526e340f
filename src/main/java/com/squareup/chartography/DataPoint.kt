package com.squareup.chartography

/**
 * Logical representation of a singular [DomainT] with many [RangeT].
 *
 * This is used by individual chart implementations to distill a supplied dataset to a form it can
 * understand.
 */
abstract class DataPoint<DomainT : Any, out RangeT : Number>(val domain: DomainT) {

  abstract val ranges: Array<out RangeT>

  /**
   * Returns the extent of all contained [RangeT], always including zero.
   */
  val extent: ClosedRange<Double>
    get() {
      // Seeding the fold with 0.0 to 0.0 keeps zero inside the extent. Ranges [3, 7] give
      // 0.0..7.0, and no ranges give 0.0..0.0.
      return ranges.fold(0.0 to 0.0) { (min, max), entry ->
        val entryValue = entry.toDouble()
        minOf(entryValue, min) to maxOf(entryValue, max)
      }.let { (min, max) -> min..max }
    }
}
