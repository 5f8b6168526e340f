package com.squareup.onboardingv2.internal

import android.widget.ImageView

/**
 * Stretches the hairline drawable to fill the whole image view.
 */
internal object HairlineScaleTypeBlock : (ImageView) -> Unit {
  override fun invoke(view: ImageView) {
    // FIT_XY ignores aspect ratio, so the drawable fills the view.
    view.scaleType = ImageView.ScaleType.FIT_XY
  }
}
