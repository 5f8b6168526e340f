package com.squareup.qrcodegenerator.custom

import com.squareup.qrcodegenerator.custom.graphics.Graphics

/**
 * A mark drawn in the middle of a QR code. It draws from its own top left corner (the QR code
 * moves it into place) in a square of [sideLength] for the surface it is drawn on.
 */
interface Logo {
  fun draw(graphics: Graphics)

  companion object {
    /** The logo's side as a share of the QR code's side: small enough for error correction Q. */
    const val SIZE_RATIO = 0.2f

    /** The side of a logo on a QR code that fills [graphics]. */
    fun sideLength(graphics: Graphics): Float = graphics.width * SIZE_RATIO
  }
}
