/*
 * Themes and lays out the order detail screen. It reads the Market stylesheet from the context,
 * derives a style helper from that stylesheet and the input's features, and picks the inset
 * padding by device form. It then builds a blueprint with an opaque rectangle background whose
 * content is a ScreenContentBlock. The rendering must be an OrderManagerDetailsScreen, because it
 * is cast before use.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.rectangleDrawableBlueprintStyle
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.ViewEnvironment

class ScreenThemeBlock(
  private val isPhone: Boolean,
  rendering: LayerRendering,
  environment: ViewEnvironment,
  input: OrderHubDetailMosaicRenderingInput
) : (UiModelContext<Unit>) -> Unit {

  private val rendering = rendering
  private val environment = environment
  private val input = input

  override fun invoke(marketTheme: UiModelContext<Unit>) {
    val isPhone: Boolean = this@ScreenThemeBlock.isPhone
    val rendering: LayerRendering = this@ScreenThemeBlock.rendering
    val environment: ViewEnvironment = this@ScreenThemeBlock.environment
    // The style helper and the content block both use this stylesheet.
    val marketStylesheet = marketTheme.locals[marketContextKey].stylesheet(MarketStylesheet::class)
    val screen: OrderManagerDetailsScreen = rendering as OrderManagerDetailsScreen
    val styleHelper = getStyleHelper(marketStylesheet, input.features)

    // Phones use the responsive inset dimension and other devices use the fixed one; the chosen
    // value is passed to the content block as its padding.
    val padding: DimenModel = if (isPhone) {
      marketTheme.dimen(com.squareup.orderhub.applet.R.dimen.orderhub_detail_inset_size_responsive)
    } else {
      marketTheme.dimen(com.squareup.orderhub.applet.R.dimen.orderhub_detail_inset_size_fixed)
    }

    marketTheme.blueprint(
        // -1 is opaque white.
        style = rectangleDrawableBlueprintStyle(FixedColorModel(-1)),
        contentBlock = ScreenContentBlock(
            styleHelper = styleHelper,
            screen = screen,
            padding = padding,
            marketStylesheet = marketStylesheet,
            environment = environment,
            input = input
        )
    )
  }
}
