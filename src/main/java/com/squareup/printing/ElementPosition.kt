package com.squareup.printing

/**
 * This sealed class is here to define where to position an element on a canvas.
 * Use [Center] to place the element in the middle of the canvas.
 * Use [Relative] to position the element relative to the previous element that was drawn.
 */
sealed class ElementPosition {
  /** Place the element right in the center of the canvas */
  object Center : ElementPosition()

  /** Place the element down from the previous element that was drawn with the specified spacing */
  class Relative(val spacing: ElementSpacing) : ElementPosition()

  /** Place the element at the specified coordinate, offset by the border padding */
  class Absolute(val coordinate: Int) : ElementPosition()

  /** Place the element at the given fraction of the page's size */
  class Percentage(val fraction: Float) : ElementPosition()
}
