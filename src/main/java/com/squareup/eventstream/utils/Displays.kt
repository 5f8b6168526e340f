package com.squareup.eventstream.utils

import android.util.DisplayMetrics
import android.view.Display

/** Display size and orientation, as events report them. */
object Displays {
  /** The way the screen is held, from its width and height. */
  enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    SQUARE
  }

  /**
   * Fills [metrics] with the full size of [display], system bars included; some devices give a
   * size without them from the plain metrics, so the real metrics are read.
   */
  @JvmStatic fun getMetricsWithWorkaround(
    display: Display,
    metrics: DisplayMetrics
  ) {
    @Suppress("DEPRECATION")
    display.getRealMetrics(metrics)
    if (metrics.widthPixels == 0 || metrics.heightPixels == 0) {
      @Suppress("DEPRECATION")
      display.getMetrics(metrics)
    }
  }

  @JvmStatic fun getOrientation(metrics: DisplayMetrics): Orientation = when {
    metrics.widthPixels > metrics.heightPixels -> Orientation.LANDSCAPE
    metrics.widthPixels < metrics.heightPixels -> Orientation.PORTRAIT
    else -> Orientation.SQUARE
  }
}
