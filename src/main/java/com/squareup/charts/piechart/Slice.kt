package com.squareup.charts.piechart

/**
 * Describes an arc of a pie chart wedge.
 *
 * @param length The length of arc in percentage (e.g. 50F).
 * @param thickness The thickness of the wedge (e.g. 15F).
 * @param color The color of arc.
 */
data class Slice(
  val length: Float,
  val thickness: Float,
  val color: SliceColor
) {
  init {
    // Both ranges include their ends. A value outside them throws IllegalStateException.
    check(length in 0F..100F) {
      "Length ($length) must be between 0%-100%."
    }
    check(thickness in 10F..100F) {
      "Thickness ($thickness) must be between 10%-100%."
    }
  }
}
