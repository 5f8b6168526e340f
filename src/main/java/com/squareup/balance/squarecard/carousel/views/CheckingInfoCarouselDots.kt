/*
 * Draws three dots in a row, centred in the view, and animates which one looks selected.
 * updatePosition records the old and new index, then starts a ValueAnimator. On each frame the
 * animator stores its 0 to 1 progress in animationProgress and asks for a redraw. onDraw calls
 * drawDot once for each of the three fixed slots. drawDot turns that shared progress into a radius
 * and colour, growing the new dot while shrinking the old one.
 */
package com.squareup.balance.squarecard.carousel.views

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.squareup.balance.squarecard.impl.R

/**
 * A [View] that shows three dots and animates between them to show the currently selected and
 * just-selected dots.
 *
 *
 * Does not include swipe affordance.
 */
internal class CheckingInfoCarouselDots
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val dotSpacing = context.resources
      .getDimensionPixelSize(R.dimen.checking_carousel_dot_spacing)
  private val selectedDotSize = context.resources
      .getDimensionPixelSize(R.dimen.checking_carousel_dot_size_selected)
  private val notSelectedDotSize = context.resources
      .getDimensionPixelSize(R.dimen.checking_carousel_dot_size_not_selected)
  // Extra radius a fully selected dot gets; drawDot scales it by how selected the dot is.
  private val dotSizeDiff = selectedDotSize - notSelectedDotSize

  private val selectedColor = ContextCompat.getColor(context, R.color.checking_carousel_selected)
  private val notSelectedColor = ContextCompat.getColor(context, R.color.checking_carousel_not_selected)
  private val argbEvaluator = ArgbEvaluator()
  private val animationDuration =
    context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

  private val paint = Paint().apply {
    isAntiAlias = true
  }

  // Index that was current before the last updatePosition; the dot at this index fades out as
  // animationProgress rises.
  private var previousIndex = 0
  var currentIndex = 0
    private set

  /** We use this to track animation start/end. */
  private var animator: Animator? = null
  /** Animates from 0 to 1. */
  private var animationProgress: Float = 1f

  init {
    // A FrameLayout skips onDraw by default, so without this the dots would never be drawn.
    setWillNotDraw(false)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val centerY = height / 2f
    // Equal to half the width; the outer dots sit dotSpacing to either side of this centre.
    val centerX = (right - left) / 2f

    drawDot(
        canvas,
        isPreviousIndex = previousIndex == 0,
        isCurrentIndex = currentIndex == 0,
        centerX = centerX - dotSpacing,
        centerY = centerY
    )
    drawDot(
        canvas,
        isPreviousIndex = previousIndex == 1,
        isCurrentIndex = currentIndex == 1,
        centerX = centerX,
        centerY = centerY
    )
    drawDot(
        canvas,
        isPreviousIndex = previousIndex == 2,
        isCurrentIndex = currentIndex == 2,
        centerX = centerX + dotSpacing,
        centerY = centerY
    )
  }

  // The position is not range-checked; a position outside 0 to 2 matches no dot, so every dot ends
  // unselected once the animation finishes.
  fun updatePosition(position: Int) {
    previousIndex = currentIndex
    currentIndex = position

    // Cancels any running animation so only one animator writes animationProgress; the new one
    // restarts from 0, so a half-finished transition jumps straight to the new pair of dots.
    animator?.cancel()
    animator = ValueAnimator.ofFloat(0f, 1f).apply {
      addUpdateListener {
        animationProgress = it.animatedValue as Float
        postInvalidateOnAnimation()
      }
      duration = animationDuration
      interpolator = interpolator
      start()
    }

    // Redraws right away rather than waiting for the first animation frame.
    invalidate()
  }

  private fun drawDot(
    canvas: Canvas,
    isPreviousIndex: Boolean,
    isCurrentIndex: Boolean,
    centerX: Float,
    centerY: Float
  ) {
    // Figure out how strongly this should be "selected", where 1 = totally selected,
    // 0 = not at all selected, and fraction between = transitioning.
    val selectedAmount = when {
      // The current index is checked first, so when the new position equals the previous one, that
      // dot follows the rising progress instead of fading.
      isCurrentIndex -> animationProgress
      isPreviousIndex -> 1f - animationProgress
      else -> 0f
    }

    // Example with sizes of 4 and 8 pixels: at progress 0.5 the current and previous dots are both
    // 4 + 0.5 × 4 = 6; at progress 1 they are 8 and 4.
    val size = notSelectedDotSize + (selectedAmount * dotSizeDiff)
    val color = argbEvaluator.evaluate(selectedAmount, notSelectedColor, selectedColor) as Int

    paint.color = color

    // size is passed as the radius, so the dimension values act as radii rather than diameters.
    canvas.drawCircle(
        centerX,
        centerY,
        size,
        paint
    )
  }
}
