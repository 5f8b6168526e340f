package com.squareup.ui.internal.utils.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Fades this view's alpha from [start] to [end] over [duration] milliseconds, then calls [onEnd]
 * (not when the fade is cancelled). A fade already running on the view is cancelled first.
 */
fun View.alphaAnimate(
  start: Float,
  end: Float,
  duration: Long,
  onEnd: (() -> Unit)? = null
) {
  animate().cancel()
  alpha = start
  animate()
    .alpha(end)
    .setDuration(duration)
    .setListener(object : AnimatorListenerAdapter() {
      private var cancelled = false

      override fun onAnimationCancel(animation: Animator) {
        cancelled = true
      }

      override fun onAnimationEnd(animation: Animator) {
        animate().setListener(null)
        if (!cancelled) onEnd?.invoke()
      }
    })
    .start()
}
