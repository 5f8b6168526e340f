/*
 * Adapts the platform-neutral drawing calls to an Android Canvas. Paints, paths and transforms are
 * wrapped in private classes that hold the real Paint, Path and Matrix, and drawPath and
 * withPostConcatTransform cast them back to reach those objects. So only objects made by a
 * CanvasGraphics may be passed in; any other GraphicsPath, GraphicsPaint or GraphicsTransform
 * throws ClassCastException. Nested transforms work by saving the canvas state before
 * concatenating and restoring it afterwards.
 */
package com.squareup.qrcodegenerator.custom.graphics.android

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import com.squareup.qrcodegenerator.custom.graphics.Graphics
import com.squareup.qrcodegenerator.custom.graphics.GraphicsPaint
import com.squareup.qrcodegenerator.custom.graphics.GraphicsPath
import com.squareup.qrcodegenerator.custom.graphics.GraphicsTransform

/** [Graphics] that draw on an Android [Canvas], anti-aliased. */
class CanvasGraphics(private val canvas: Canvas) : Graphics {
  override val width: Float
    get() = canvas.width.toFloat()

  override fun newPaint(color: Int): GraphicsPaint = CanvasPaint(color)

  override fun newPath(pathFactory: (GraphicsPath) -> Unit): GraphicsPath =
    CanvasPath().also(pathFactory)

  override fun newTransform(transformFactory: (GraphicsTransform) -> Unit): GraphicsTransform =
    CanvasTransform().also(transformFactory)

  override fun drawPath(
    path: GraphicsPath,
    paint: GraphicsPaint
  ) {
    canvas.drawPath((path as CanvasPath).path, (paint as CanvasPaint).paint)
  }

  override fun withPostConcatTransform(
    transform: GraphicsTransform,
    block: (Graphics) -> Unit
  ) {
    // The save count is kept so that restoreToCount in finally undoes this concat even when block
    // throws, and also pops any saves that block left open.
    val saved = canvas.save()
    try {
      canvas.concat((transform as CanvasTransform).matrix)
      block(this)
    } finally {
      canvas.restoreToCount(saved)
    }
  }

  private class CanvasPaint(override val color: Int) : GraphicsPaint {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      this.color = color
    }
  }

  private class CanvasPath : GraphicsPath {
    /**
     * Even-odd filling is what lets a shape added inside another one cut a hole, as the finder
     * pattern ring and the logo outline need.
     */
    val path = Path().apply { fillType = Path.FillType.EVEN_ODD }

    override fun addRect(
      left: Float,
      top: Float,
      right: Float,
      bottom: Float
    ) {
      path.addRect(left, top, right, bottom, Path.Direction.CW)
    }

    override fun addRoundRect(
      left: Float,
      top: Float,
      right: Float,
      bottom: Float,
      rx: Float,
      ry: Float
    ) {
      path.addRoundRect(left, top, right, bottom, rx, ry, Path.Direction.CW)
    }
  }

  private class CanvasTransform : GraphicsTransform {
    val matrix = Matrix()

    override fun translate(
      dx: Float,
      dy: Float
    ) {
      // postTranslate and postScale apply after the earlier steps, so the order of calls matters:
      // translate(10, 0) then scale(2, 2) maps x = 0 to 20, not 10.
      matrix.postTranslate(dx, dy)
    }

    override fun scale(
      sx: Float,
      sy: Float
    ) {
      matrix.postScale(sx, sy)
    }
  }
}
