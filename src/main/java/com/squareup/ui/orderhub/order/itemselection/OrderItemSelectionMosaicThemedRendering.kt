/*
 * Wraps the item selection screen in the market theme for the current viewport. The viewport size
 * decides whether to use the phone layout. That flag, together with the layer rendering, view
 * environment and input, is passed to OrderItemSelectionMosaicThemeContent, which builds the
 * themed content.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.ViewEnvironment

/** Applies the market theme to the item selection screen, sized for the current viewport. */
internal class OrderItemSelectionMosaicThemedRendering(
  private val marketTraits: MarketTraits,
  private val rendering: LayerRendering,
  private val environment: ViewEnvironment,
  private val input: OrderItemSelectionMosaicRenderingInput
) : Function2<UiModelContext<*>, ViewportSize, Unit> {

  override fun invoke(
    withViewportSize: UiModelContext<*>,
    viewportSize: ViewportSize
  ) {
    // Any viewport smaller than MEDIUM counts as a phone, while MEDIUM and above use the non-phone
    // layout.
    val isPhone = viewportSize < ViewportSize.MEDIUM
    withViewportSize.marketTheme(
        marketTraits,
        OrderItemSelectionMosaicThemeContent(isPhone, rendering, environment, input)
    )
  }
}
