package com.squareup.onboardingv2.internal

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple

/** Magnifying glass icon for the picker search field. */
internal object MagnifyingGlassDrawable : (DrawableModelContext) -> Unit {
  override fun invoke(leftIcon: DrawableModelContext) = with(leftIcon) {
    // Drawn from the shared vector icon resources rather than this module's own resources.
    simple(com.squareup.vectoricons.R.drawable.ui_magnifying_glass_24)
  }
}
