package com.squareup

/**
 * What decides whether a tour of the device or of its features shows when the merchant reaches a
 * home screen.
 */
interface SquareDeviceTourSettings {
  /** Whether a tour (of the device or of its features) should show now. */
  fun shouldShowTour(): Boolean

  /** Records that a tour is showing, so it isn't offered again. */
  fun notifyTourShowing()

  /** Whether the tour to show is the device tour; otherwise it is the feature tour. */
  fun shouldShowDeviceTour(): Boolean
}
