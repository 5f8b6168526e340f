/*
 * Fills a vertical block with 16 dp spacing and one market button, whose style, label and tap
 * action come from CustomizeButtonRowMarketButton.
 */
package com.squareup.moreappletworkflow

import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.dp

internal class CustomizeButtonRowVertical(
  private val screen: MoreAppletScreen
) : (@JvmSuppressWildcards VerticalBlock<Unit>) -> Unit {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    vertical.spacing(16.dp)
    // The stylesheet is read from the block's locals under marketContextKey so the button setup
    // can look up its secondary, medium, normal style.
    val stylesheet = vertical.locals.get(marketContextKey).stylesheet(MarketStylesheet::class)
    vertical.marketButton { CustomizeButtonRowMarketButton(stylesheet, screen).invoke(this) }
  }
}
