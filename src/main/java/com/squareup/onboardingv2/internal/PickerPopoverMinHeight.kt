package com.squareup.onboardingv2.internal

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

/**
 * Sets a minimum height of 90% of the screen height.
 */
internal object PickerPopoverMinHeight : (ConstraintLayout) -> Unit {
  override fun invoke(customOnce: ConstraintLayout) = with(customOnce) {
    // For a display 2000 px tall, the minimum height becomes 1800 px, rounded to the nearest
    // pixel.
    minHeight = (context.resources.displayMetrics.heightPixels * .9).roundToInt()
  }
}
