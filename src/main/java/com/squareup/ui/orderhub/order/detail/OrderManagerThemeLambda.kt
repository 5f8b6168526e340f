/*
 * Applies the market theme to a model context and derives a small-layout flag from the viewport
 * size. It passes that flag, the rendering, the view environment and the input to the theme
 * content builder.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.ViewEnvironment

class OrderManagerThemeLambda(
  private val marketTraits: MarketTraits,
  private val rendering: LayerRendering,
  private val hints: ViewEnvironment,
  private val input: OrderHubDetailMosaicRenderingInput,
) : (UiModelContext<*>, ViewportSize) -> Unit {

  override fun invoke(
    context: UiModelContext<*>,
    viewportSize: ViewportSize
  ) {
    // Any viewport ordered below MEDIUM counts as small, and MEDIUM or larger does not.
    val isSmall = viewportSize < ViewportSize.MEDIUM
    context.marketTheme(
      marketTraits,
      OrderManagerThemeContentLambda(isSmall, rendering, hints, input)
    )
  }
}
