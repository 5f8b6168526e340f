/*
 * Fills in a market toast with the navigation-menu-full message and connects its dismissal to the
 * screen's onToastDismissed callback.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketToast
import com.squareup.ui.mosaic.core.string

internal class FullToastInit(
  private val rendering: CustomNavigationScreen
) : (MarketToast.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  override fun invoke(marketToast: MarketToast.Model<MosaicUpdateContext.MosaicItemParams>) {
    with(marketToast) {
      text = string(R.string.navigation_menu_full)
      onDismiss = rendering.onToastDismissed
    }
  }
}
