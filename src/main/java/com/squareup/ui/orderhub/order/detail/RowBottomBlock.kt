/*
 * Adds a Market label for a row's bottom value to a blueprint context. RowBottomLabelStyler then
 * sets that label's click wiring, color and text from the style, callback and text model stored
 * here.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.TextModel

internal class RowBottomBlock(
  private val commonLabelStyle: MarketLabelStyle,
  private val rowBottomValueClick: (() -> Unit)?,
  rowBottomValueModel: TextModel<CharSequence>
) : (BlueprintContext<Unit>) -> Unit {
  private val rowBottomValue = rowBottomValueModel

  override fun invoke(bottom: BlueprintContext<Unit>) {
    bottom.marketLabel(RowBottomLabelStyler(commonLabelStyle, rowBottomValueClick, rowBottomValue))
  }
}
