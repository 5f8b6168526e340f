/*
 * Wraps a base drawable and forwards bounds, state, intrinsic size, alpha and colour filter to it.
 * As the base's callback, it passes the base's invalidate and schedule requests on through its own
 * callback. draw paints the base first, then the red balloon and its text in the top right corner.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * A drawable with a notification balloon over its top right corner. The balloon shows while the
 * text is not null; an empty text shows it as a plain dot.
 */
class NotificationDrawable(
  context: Context,
  private val base: Drawable
) : Drawable(), Drawable.Callback {
  /**
   * mutate() gives this wrapper its own copy of the resource's drawable, so the alpha, filter and
   * state set here don't change other users of that resource.
   */
  constructor(context: Context, drawableId: Int) :
    this(context, ContextCompat.getDrawable(context, drawableId)!!.mutate())

  private val density = context.resources.displayMetrics.density
  private val balloonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
  private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    textAlign = Paint.Align.CENTER
    textSize = 10 * density
  }
  private var text: String? = null

  init {
    // Without this, invalidations from the base (such as state or animation changes) would not
    // reach the view hosting this drawable.
    base.callback = this
  }

  fun setText(text: String?) {
    if (this.text == text) return
    this.text = text
    invalidateSelf()
  }

  override fun draw(canvas: Canvas) {
    base.draw(canvas)
    val shown = text ?: return
    // At density 2, a text balloon has a 16px radius and an empty-text dot has 8px. The centre is
    // inset by the radius from the top and right edges, so the circle touches both.
    val radius = (if (shown.isEmpty()) 4 else 8) * density
    val cx = bounds.right - radius
    val cy = bounds.top + radius
    canvas.drawCircle(cx, cy, radius, balloonPaint)
    if (shown.isNotEmpty()) {
      // ascent is negative and descent positive, so subtracting their half-sum centres the glyphs
      // on cy. For example, ascent -20 and descent 5 give a baseline at cy + 7.5.
      canvas.drawText(shown, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }
  }

  override fun onBoundsChange(bounds: Rect) {
    base.bounds = bounds
  }

  override fun onStateChange(state: IntArray): Boolean = base.setState(state)

  override fun isStateful(): Boolean = base.isStateful

  override fun getIntrinsicWidth(): Int = base.intrinsicWidth

  override fun getIntrinsicHeight(): Int = base.intrinsicHeight

  /**
   * Alpha fades the base and the balloon together, while the colour filter below is applied only
   * to the base.
   */
  override fun setAlpha(alpha: Int) {
    base.alpha = alpha
    balloonPaint.alpha = alpha
    textPaint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    base.colorFilter = colorFilter
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun invalidateDrawable(who: Drawable) = invalidateSelf()

  override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) =
    scheduleSelf(what, `when`)

  override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
}
