/*
 * Draws the applet row label inside an extended block.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.MarketStylesheet

internal class AppletRowExtendedLabel(
  private val item: CustomNavUIRow.CustomNavItemRow,
  private val marketStylesheet: MarketStylesheet
) : (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(blueprintContext: BlueprintContext<LinearBlock.Params>) {
    // The max-width cap is turned off here, unlike the non-extended path in
    // AppletRowHorizontalBlock, which sets it.
    blueprintContext.appletRowLabel(item, marketStylesheet, applyMaxWidth = false)
  }
}
