package com.squareup.charts.piechart.animators

/**
 * Animates a property of a [com.squareup.charts.piechart.PieChart].
 */
interface PieChartAnimator {
  /**
   * Starts animation.
   */
  fun startAnimating()

  /**
   * Stops animation.
   */
  fun stopAnimating()

  /**
   * Returns the current progress of animation
   */
  fun progress(): Float
}
