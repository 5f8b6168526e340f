/*
 * Builds alpha fade animators for views that also set the view's visibility when they start and
 * end, plus helpers that group animators into sets or reset a view without animating. animateAlpha
 * does the core work, and the animateTo helpers give it fixed start and end alphas and a
 * visibility callback that receives the final alpha.
 */
package com.squareup.checkout.v2.common.internal

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimatorRes
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.util.setVisibleOrInvisible

/**
 * These methods try and make quick, flexible animations easier to set up and hook in.
 */
object ObjectAnimators {

  private const val NOT_VISIBLE_ALPHA = 0f
  private const val VISIBLE_ALPHA = 1f

  fun View.animateAlpha(
    from: Float,
    to: Float,
    durationMs: Long,
    @AnimatorRes interpolatorRes: Int,
    startDelayMs: Long = 0,
    onDone: (Float) -> Unit
  ): Animator {
    return ObjectAnimator.ofFloat(this, View.ALPHA, from, to)
        .setDuration(durationMs).apply {
          startDelay = startDelayMs
          interpolator = AnimationUtils.loadInterpolator(context, interpolatorRes)
          addListener(object : Animator.AnimatorListener {
            // A cancel sets this so that the end callback, which Android also calls after a
            // cancel, does not report the target alpha.
            private var canceled = false

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
              if (!canceled) onDone(to)
            }

            override fun onAnimationCancel(animation: Animator) {
              canceled = true
              // A canceled fade snaps back to its start alpha and reports that alpha, so callers
              // restore the old visibility.
              alpha = from
              onDone(from)
            }

            override fun onAnimationStart(animation: Animator) {
              // Clearing the flag lets a restarted animator report again, and a fade-in makes the
              // view visible so it can be seen as alpha rises.
              canceled = false
              alpha = from
              if (to == VISIBLE_ALPHA) setVisible()
            }
          })
        }
  }

  fun View.animateToVisible(
    durationMs: Long,
    @AnimatorRes interpolatorRes: Int,
    startDelayMs: Long = 0
  ): Animator {
    return animateAlpha(NOT_VISIBLE_ALPHA, VISIBLE_ALPHA, durationMs, interpolatorRes, startDelayMs) {
      // A finished fade-in passes 1f and shows the view, while a canceled one passes 0f and makes
      // it invisible rather than gone.
      setVisibleOrInvisible(it == VISIBLE_ALPHA)
    }
  }

  fun View.animateToGone(
    durationMs: Long,
    @AnimatorRes interpolatorRes: Int,
    startDelayMs: Long = 0
  ): Animator {
    return animateAlpha(VISIBLE_ALPHA, NOT_VISIBLE_ALPHA, durationMs, interpolatorRes, startDelayMs) {
      // Only a canceled fade-out passes 1f, which keeps the view visible.
      setVisibleOrGone(it == VISIBLE_ALPHA)
    }
  }

  fun View.animateToInvisible(
    durationMs: Long,
    @AnimatorRes interpolatorRes: Int,
    startDelayMs: Long = 0
  ): Animator {
    return animateAlpha(VISIBLE_ALPHA, NOT_VISIBLE_ALPHA, durationMs, interpolatorRes, startDelayMs) {
      setVisibleOrInvisible(it == VISIBLE_ALPHA)
    }
  }

  fun playSequentially(vararg animations: Animator): Animator {
    return AnimatorSet().also { it.playSequentially(*animations) }
  }

  fun playTogether(startDelayMs: Long, vararg animations: Animator): Animator {
    return AnimatorSet()
        .apply {
          this.startDelay = startDelayMs
          playTogether(*animations)
        }
  }

  fun View.resetAnimationToVisible() {
    alpha = VISIBLE_ALPHA
    setVisible()
  }

  fun View.resetAnimationToGone() {
    alpha = NOT_VISIBLE_ALPHA
    setGone()
  }
}
