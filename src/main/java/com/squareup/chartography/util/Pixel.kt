package com.squareup.chartography.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Quick converter for resource units.
 *
 * Create a new instance of [Pixel] along with an instance of [Resources] to get functions for
 * converting px, dp and sp to pixel values.
 */
class Pixel(private val resources: Resources) {

  /**
   * Converts the supplied [dimen] from a pixel value to a pixel value. Yes this is basically
   * a no-op.
   */
  fun px(dimen: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dimen, resources.displayMetrics)
  }

  /**
   * Converts the supplied [dimen] from pixel density to a pixel value.
   */
  fun dp(dimen: Float): Float {
    // Scales by display density. At density 2.0, 6dp is 12px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimen, resources.displayMetrics)
  }

  /**
   * Converts the supplied [dimen] from scale-independent pixels to a pixel value.
   */
  fun sp(dimen: Float): Float {
    // Scaled pixels also follow the user's font size setting.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dimen, resources.displayMetrics)
  }

}
