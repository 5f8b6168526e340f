package com.squareup.printing

/**
 * Material spacing between components.
 * When adding a new Element to a Layout set the paddingTop of the Element to one of these values
 * relative to the overallPadding of the Layout.
 * The absolute value of (padding / divisor) is the end result.
 */
enum class ElementSpacing(val divisor: Float) {
  SMALL(30f),
  MEDIUM(20f),
  LARGE(10f),
  /**
   * Dividing by Float.MAX_VALUE makes the padding effectively zero.
   */
  NOSPACING(Float.MAX_VALUE)
}
