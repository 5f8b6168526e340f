/*
 * Starts the nested chain that lays out the scrolling detail body. This object opens a vertical
 * block holding DetailVerticalScrollInsetBlock, which insets it and hands off to
 * DetailVerticalScrollInset, then DetailVerticalScrollContent. All six values pass unchanged down
 * every level of the chain.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Constructor order differs between chain classes: here insetSize comes before hints, while Inset
 * and Content take hints first. Positional calls still compile safely only because DimenModel and
 * ViewEnvironment are distinct types.
 */
internal class DetailVerticalScrollBlueprint(
  private val insetSize: DimenModel,
  private val hints: ViewEnvironment,
  private val stylesheet: MarketStylesheet,
  private val input: OrderHubDetailMosaicRenderingInput,
  private val rendering: OrderManagerDetailsScreen,
  private val styleHelper: OrderManagerStyleHelper
) : (BlueprintUiModel<Unit>) -> Unit {
  override fun invoke(blueprint: BlueprintUiModel<Unit>) {
    blueprint.vertical(
      DetailVerticalScrollInsetBlock(
        insetSize,
        hints,
        stylesheet,
        input,
        rendering,
        styleHelper
      )
    )
  }
}
