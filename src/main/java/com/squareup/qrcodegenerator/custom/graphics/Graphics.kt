package com.squareup.qrcodegenerator.custom.graphics

/**
 * A surface that QR codes are drawn on, in pixels from its top left corner, so that drawing code
 * doesn't depend on one platform's canvas.
 */
interface Graphics {
  /** The width of the whole surface, whatever transform is in place. */
  val width: Float

  fun newPaint(color: Int): GraphicsPaint

  /** A path made by [pathFactory]; its shapes are filled even-odd, so a shape inside another cuts a hole. */
  fun newPath(pathFactory: (GraphicsPath) -> Unit): GraphicsPath

  fun newTransform(transformFactory: (GraphicsTransform) -> Unit): GraphicsTransform

  fun drawPath(
    path: GraphicsPath,
    paint: GraphicsPaint
  )

  /** Runs [block] with [transform] applied after the current one, then restores the current one. */
  fun withPostConcatTransform(
    transform: GraphicsTransform,
    block: (Graphics) -> Unit
  )
}
