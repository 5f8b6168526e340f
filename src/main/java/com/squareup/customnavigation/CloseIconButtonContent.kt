/*
 * Configures the close icon button with a fixed id, the rendering's close callback and the
 * accessibility customizer applied through custom.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.market.ui.mosaic.MarketIconButton

internal fun closeIconButtonContent(
  rendering: CustomNavigationScreen
): MarketIconButton.Model<Unit>.() -> Unit =
  {
    id = R.id.custom_nav_close_icon
    onClick = rendering.onClose
    custom(closeIconAccessibility(this))
  }
