/*
 * Configures the heading title label from the rendering's title, with a fixed resource id.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.labelStyle

internal fun headingTitleLabel(
  rendering: CustomNavigationScreen,
  blueprint: BlueprintUiModel<*>,
): MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>.() -> Unit = {
  text = rendering.title
  style = blueprint.labelStyle(MarketLabelType.HEADING_30)
  id = R.id.custom_nav_title
}
