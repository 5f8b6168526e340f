package com.squareup.ui.market.core.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * An interpolated float that animates (or sometimes doesn't, see [setTo]) between values.
 * Animations use an accelerate decelerate interpolator.
 *
 * [onChange] will be called each time the internal value changes, allowing the caller to apply
 * the value to whatever is being animated.
 *
 */
class AnimatedFloat(
  initialValue: Float,
  private val durationMs: Long,
  private val onChange: (value: Float) -> Unit
) {
  private var animator: ValueAnimator? = null

  var current: Float = initialValue
    /**
     * Every assignment calls onChange, even when the value is unchanged.
     */
    private set(value) {
      field = value
      onChange.invoke(value)
    }

  /**
   * Set the value directly without animating.  This will cancel any pending animation, if
   * an animation was already running.
   */
  fun setTo(value: Float) {
    // Cancel first so a running animation's updates can't overwrite the value set here.
    cancel()
    current = value
  }

  private fun cancel() {
    animator?.cancel()
    animator = null
  }

  /**
   * Animate to the given [targetValue], optionally calling [onEnd] when the animation ends.
   */
  fun animateTo(
    targetValue: Float,
    onEnd: () -> Unit = {}
  ) {
    cancel()
    animator = ValueAnimator().apply {
      interpolator = AccelerateDecelerateInterpolator()
      duration = durationMs
      // Starts from the present value, so retargeting mid-animation continues without a jump.
      setFloatValues(current, targetValue)
      addUpdateListener {
        current = it.animatedValue as Float
      }
      addListener(object : AnimatorListenerAdapter() {
        private var canceled = false

        override fun onAnimationCancel(animation: Animator) {
          canceled = true
        }

        override fun onAnimationEnd(animation: Animator) {
          if (canceled) return
          animator = null
          // Lands exactly on the target and notifies onChange once more.
          current = targetValue
          onEnd()
        }
      })
      start()
    }
  }
}
