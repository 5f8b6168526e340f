package com.squareup.onboardingv2.internal

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple

/** [NavIconButton] only ever renders the left arrow drawable. */
internal object NavIconDrawable : (DrawableModelContext) -> Unit {
  override fun invoke(drawable: DrawableModelContext) = with(drawable) {
    // The drawable comes from the shared vector icon resources, not this module's resources.
    simple(com.squareup.vectoricons.R.drawable.icon_arrow_left)
  }
}
