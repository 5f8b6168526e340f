/*
 * Adds one market button, set up by CustomizeMarketButton, inside a market theme context.
 */
package com.squareup.moreappletworkflow

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.UiModelContext

internal class CustomizeMarketTheme(
  /**
   * Supplies the action to run when the customize button is tapped.
   */
  private val screen: MoreAppletScreen
) : (@JvmSuppressWildcards UiModelContext<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketTheme: UiModelContext<MosaicUpdateContext.MosaicItemParams>) {
    with(marketTheme) {
      // The stylesheet comes from the context's locals under marketContextKey;
      // CustomizeMarketButton uses it to pick the secondary, medium, normal button style.
      val stylesheet = locals.get(marketContextKey).stylesheet(MarketStylesheet::class)
      // The screen is handed on so that tapping the button calls its onCustomizeButtonTapped
      // action.
      marketButton { CustomizeMarketButton(stylesheet, screen).invoke(this) }
    }
  }
}
