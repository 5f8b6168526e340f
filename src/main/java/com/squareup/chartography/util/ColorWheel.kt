package com.squareup.chartography.util

/**
 * Accepts any non-empty array of [ColorResource]s.
 */
class ColorWheel(private val colors: Array<ColorResource>) {
  init {
    // A non-empty array keeps size above zero, so the modulo below never divides by zero.
    if (colors.isEmpty()) {
      throw IllegalArgumentException("color array must not be empty")
    }
  }

  val size: Int get() = colors.size

  /**
   * Returns the color at [idx] if it exists, or wraps around if it doesn't.
   */
  fun color(idx: Int): ColorResource {
    // Wraps around the array: with size 3, idx 4 gives index 1.
    return colors[idx % size]
  }
}
