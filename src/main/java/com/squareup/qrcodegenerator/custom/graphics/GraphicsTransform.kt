package com.squareup.qrcodegenerator.custom.graphics

/** A change of coordinates, made by [Graphics.newTransform]; each call applies after the earlier ones. */
interface GraphicsTransform {
  fun translate(
    dx: Float,
    dy: Float
  )

  fun scale(
    sx: Float,
    sy: Float
  )
}
