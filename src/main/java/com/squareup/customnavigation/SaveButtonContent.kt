/*
 * Configures the save button with a fixed resource id and a click handler that calls the
 * rendering's onSave callback.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketButton

internal fun saveButtonContent(
  rendering: CustomNavigationScreen
): MarketButton.Model<MosaicUpdateContext.MosaicItemParams>.() -> Unit = {
  id = R.id.custom_nav_save_button
  onClick = rendering.onSave
}
