package com.squareup.qrcodegenerator.custom.graphics

/** The outline of shapes to fill, made by [Graphics.newPath]. */
interface GraphicsPath {
  fun addRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
  )

  /** A rectangle whose corners are rounded by the radii [rx] and [ry]. */
  fun addRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    rx: Float,
    ry: Float
  )
}
