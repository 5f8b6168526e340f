/*
 * Draws a wrapped drawable only where a mask drawable leaves the canvas empty, so the mask's shape
 * is cut out of it. Bounds must be set before drawing, because the layer rectangle exists only
 * after a bounds change.
 */
package com.squareup.messages.ui.common.views.components

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.squareup.ui.internal.utils.drawables.DrawableWrapper
import org.xmlpull.v1.XmlPullParser

/**
 * A [DrawableWrapper] that masks its delegate drawable with the inverted version of [mask].
 */
class InvertedMaskedDrawable(
  delegate: Drawable,
  val mask: Drawable
) : DrawableWrapper(delegate) {

  private lateinit var boundsF: RectF

  private val basePaint: Paint = Paint().apply {
    // SRC_OUT keeps the delegate's pixels only where the mask layer below is transparent.
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
  }

  override fun inflate(
    r: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    theme: Resources.Theme?
  ) {
    throw IllegalStateException("XML inflation not supported. Use code.")
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    boundsF = RectF(bounds)
    mask.bounds = bounds
  }

  override fun draw(canvas: Canvas) {
    canvas.saveLayer(boundsF, null)

    mask.draw(canvas)

    canvas.saveLayer(boundsF, basePaint)
    delegate.draw(canvas)

    // The inner restore blends the delegate layer over the mask with basePaint, and the outer
    // restore puts the result onto the canvas.
    repeat(2) { canvas.restore() }
  }
}
