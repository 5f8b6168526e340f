/*
 * Builds the item-selection screen's Mosaic content inside the Market theme. It reads the Market
 * stylesheet from the theme context, then derives a style helper from that stylesheet and the
 * screen's features. It lays out a single vertical blueprint and hands its children to
 * OrderItemSelectionMosaicVerticalContent.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.rectangleDrawableBlueprintStyle
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.ViewEnvironment

internal class OrderItemSelectionMarketThemeBinding(
  private val isPhone: Boolean,
  private val rendering: LayerRendering,
  private val hints: ViewEnvironment,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (UiModelContext<Unit>) -> Unit {
  override fun invoke(marketTheme: UiModelContext<Unit>) {
    val stylesheet = marketTheme.locals[marketContextKey].stylesheet<MarketStylesheet>()
    // The cast requires the layer rendering to be an OrderItemSelectionMosaicScreen; any other
    // type throws ClassCastException here.
    val screen = rendering as OrderItemSelectionMosaicScreen
    val styleHelper = getStyleHelper(stylesheet, screen.features)

    // White background behind the whole blueprint.
    marketTheme.blueprint(
        style = rectangleDrawableBlueprintStyle(FixedColorModel(-1))
    ) {
      vertical {
        // isPhone and input are passed straight through to the vertical content builder along with
        // the screen and the style helper.
        extend(
            OrderItemSelectionMosaicVerticalContent(screen, styleHelper, isPhone, input)
        )
      }
    }
  }
}
