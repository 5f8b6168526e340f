/*
 * Animates a progress bar toward a clamped target at a fixed time per unit of progress:
 * setProgress sets the range and duration and starts this animation on the bar, then each frame
 * writes the interpolated value back.
 */
package com.squareup.setupguide.widgets

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import kotlin.math.abs

/**
 * Animates [progressBarView] progress from its current value to the value given to [setProgress].
 */
class ProgressBarAnimation(
  private val progressBarView: ProgressBar,
  fillDuration: Long
) : Animation() {
  private val stepDuration: Long = fillDuration / progressBarView.max
  var from: Int = 0
  var to: Int = 0

  fun setProgress(progress: Int) {
    to = when {
      progress < 0 -> 0
      progress > progressBarView.max -> progressBarView.max
      else -> progress
    }
    from = progressBarView.progress
    // Max 100 and fillDuration 1000 give 10 ms per step, so going from 20 to 70 lasts 500 ms.
    duration = abs(to - from) * stepDuration
    progressBarView.startAnimation(this)
  }

  override fun applyTransformation(
    interpolatedTime: Float,
    transformation: Transformation?
  ) {
    val value: Float = from + (to - from) * interpolatedTime
    progressBarView.progress = value.toInt()
  }
}
