package com.squareup.noho

<<<<<<< HEAD
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import com.squareup.ui.internal.utils.drawables.DrawableWrapper

/**
 * Shows [initial] until [fadeTo] cross-fades it into another drawable. Its size is the drawable
 * it shows.
 */
class FadingDrawable(initial: Drawable) : DrawableWrapper(initial) {
  /** Cross-fades from what is shown now to [next] over [durationMillis]. */
  fun fadeTo(next: Drawable, durationMillis: Int) {
    val current = delegate
    delegate = TransitionDrawable(arrayOf(current, next)).apply {
      isCrossFadeEnabled = true
      startTransition(durationMillis)
    }
  }
=======
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * Shows [initial], and cross-fades to each drawable that [fadeTo] is given: the shown drawable
 * fades out while the new one fades in, over the given duration.
 */
class FadingDrawable(initial: Drawable) : Drawable(), Drawable.Callback {
  private var current: Drawable = initial.also { it.callback = this }
  private var next: Drawable? = null
  private var fadeStartMillis = 0L
  private var fadeDurationMillis = 0L
  private var drawableAlpha = 255

  /** Fades from the drawable shown now to [drawable] in [durationMillis]. */
  fun fadeTo(drawable: Drawable, durationMillis: Int) {
    // A fade still running ends here: its target becomes the drawable shown now.
    next?.let { finishFade(it) }
    drawable.callback = this
    drawable.bounds = bounds
    next = drawable
    fadeStartMillis = SystemClock.uptimeMillis()
    fadeDurationMillis = durationMillis.toLong()
    invalidateSelf()
  }

  private fun finishFade(target: Drawable) {
    current.callback = null
    current = target
    next = null
  }

  override fun draw(canvas: Canvas) {
    val target = next
    if (target == null) {
      current.alpha = drawableAlpha
      current.draw(canvas)
      return
    }
    val elapsed = SystemClock.uptimeMillis() - fadeStartMillis
    val progress = if (fadeDurationMillis <= 0) 1f else (elapsed.toFloat() / fadeDurationMillis).coerceAtMost(1f)
    current.alpha = (drawableAlpha * (1f - progress)).toInt()
    current.draw(canvas)
    target.alpha = (drawableAlpha * progress).toInt()
    target.draw(canvas)
    if (progress >= 1f) {
      finishFade(target)
    } else {
      invalidateSelf()
    }
  }

  override fun onBoundsChange(bounds: Rect) {
    current.bounds = bounds
    next?.bounds = bounds
  }

  override fun getIntrinsicWidth(): Int = (next ?: current).intrinsicWidth

  override fun getIntrinsicHeight(): Int = (next ?: current).intrinsicHeight

  override fun setAlpha(alpha: Int) {
    drawableAlpha = alpha
    invalidateSelf()
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    current.colorFilter = colorFilter
    next?.colorFilter = colorFilter
  }

  @Deprecated("Deprecated in Drawable")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun invalidateDrawable(who: Drawable) = invalidateSelf()

  override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) =
    scheduleSelf(what, `when`)

  override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
>>>>>>> msg2
}
