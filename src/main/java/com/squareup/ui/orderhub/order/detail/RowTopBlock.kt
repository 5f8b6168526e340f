/*
 * Adds a Market label for a row's top value to a blueprint context. It hands the click wiring,
 * color and text to RowTopLabelStyler, using the style, callback and text model stored here.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.TextModel

internal class RowTopBlock(
  private val commonLabelStyle: MarketLabelStyle,
  private val rowTopValueClick: (() -> Unit)?,
  rowTopValueModel: TextModel<CharSequence>
) : (BlueprintContext<Unit>) -> Unit {
  private val rowTopValue = rowTopValueModel

  override fun invoke(top: BlueprintContext<Unit>) {
    top.marketLabel(RowTopLabelStyler(commonLabelStyle, rowTopValueClick, rowTopValue))
  }
}
