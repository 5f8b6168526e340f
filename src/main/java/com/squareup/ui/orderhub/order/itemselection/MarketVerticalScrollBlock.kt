package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.ui.mosaic.MarketVerticalScroll
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class MarketVerticalScrollBlock(
  private val isPhone: Boolean,
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (MarketVerticalScroll.Model<Unit>) -> Unit {
  override fun invoke(model: MarketVerticalScroll.Model<Unit>) {
    // With verticallyWrapContent true, the blueprint is sized to its content height inside
    // the scroll. ItemSelectionDrawable is supplied as the blueprint's drawable model.
    model.blueprint(
      verticallyWrapContent = true,
      blueprintStyle = BlueprintStyle(
        drawableModel = DrawableModels.drawable(ItemSelectionDrawable)
      )
    ) {
      BlueprintItemSelectionBlock(isPhone, rendering, styleHelper, input).invoke(this)
    }
  }
}
