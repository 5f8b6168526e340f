/*
 * Drives a 0-to-1 slide-in value for a PieChart: each start builds a new ValueAnimator whose
 * update listener stores the animated fraction and asks the chart to redraw. The chart reads that
 * value through progress() while drawing.
 */
package com.squareup.charts.piechart.animators

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.squareup.charts.piechart.PieChart
import com.squareup.charts.piechart.R

/**
 * Animates a sliding in property of the [PieChart].
 */
class SlidingPieChartAnimator(private val pieChart: PieChart) : PieChartAnimator {
  /**
   * Starts at 1, so progress() reports a finished chart before any animation has run.
   */
  private var slideInProgress: Float = 1f
  private var slideInAnimator: Animator? = null
  /**
   * Read from the integer resource at construction; a later change affects only the next
   * startAnimating call.
   */
  var duration: Long = defaultAnimationDuration()
  var interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

  override fun progress(): Float {
    return slideInProgress
  }

  override fun startAnimating() {
    val slideInAnimator = ValueAnimator.ofFloat(0f, 1f)
    slideInAnimator.addUpdateListener { animation ->
      slideInProgress = animation.animatedValue as Float
      pieChart.postInvalidateOnAnimation()
    }
    slideInAnimator.duration = duration
    slideInAnimator.interpolator = interpolator
    slideInAnimator.start()
    this.slideInAnimator = slideInAnimator
  }

  override fun stopAnimating() {
    slideInAnimator?.cancel()
  }

  private fun defaultAnimationDuration(): Long {
    return pieChart.context.resources.getInteger(R.integer.default_animation_duration).toLong()
  }
}
