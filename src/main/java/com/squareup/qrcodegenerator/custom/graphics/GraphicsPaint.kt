package com.squareup.qrcodegenerator.custom.graphics

/** A fill of one color, made by [Graphics.newPaint]. */
interface GraphicsPaint {
  val color: Int
}
