/*
 * Builds the trailing blueprint of an activity row as one vertical block from
 * TrailingVerticalContent. That block stacks the top label row above the running balance row.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.TextModel

internal fun TrailingBlueprint(
  factory: DisplayActivitiesListChildMarketViewFactory,
  topLabel: TextModel<CharSequence>,
  stylesheet: MarketStylesheet,
  runningBalance: CharSequence?
): BlueprintUiModel<out Any>.() -> Unit =  Unit@{
  // Set to false so this blueprint is not stretched vertically beyond its content.
  extendVertically =  false
  vertical(TrailingVerticalContent(factory, topLabel, stylesheet, runningBalance))
}
