/*
 * Builds the header's back button as one market icon button that draws the left arrow. It takes
 * its id and accessibility text from NavIconButtonConfig and passes taps to the callback given at
 * construction.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.OneUiModelContext

/**
 * Sets the up icon for the Onboarding workflow header.
 */
internal class NavIconButton(
  private val onBackClick: () -> Unit
) : (OneUiModelContext<Unit>) -> Unit {
  override fun invoke(navIconButton: OneUiModelContext<Unit>) = with(navIconButton) {
    marketIconButton(
        drawableModel = DrawableModels.drawable(NavIconDrawable),
        onClick = onBackClick,
        config = NavIconButtonConfig
    )
  }
}
