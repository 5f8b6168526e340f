/*
 * Draws one activities-list screen as a Mosaic blueprint, picking content by the screen's result:
 * the loading state for Loading, the data for Success, and an empty column for anything else.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.DisplayActivitiesListChildScreenV2
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivityResult
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.UiModelContext

internal class MarketUiModelRenderer(
  private val factory: DisplayActivitiesListChildMarketViewFactory,
  private val screen: DisplayActivitiesListChildScreenV2
) : (UiModelContext<Unit>) -> Unit {

  override fun invoke(marketTheme: UiModelContext<Unit>) {
    marketTheme.blueprint {
      extendVertically = true
      // This is set on every render before any content is built, so the factory's lastScreen names
      // the screen currently being drawn.
      factory.lastScreen = screen
      vertical {
        when (val balanceActivityResult = screen.balanceActivityResult) {
          UiBalanceActivityResult.Loading -> with(factory) { showLoadingState() }
          is UiBalanceActivityResult.Success -> with(factory) {
            showData(balanceActivityResult, screen)
          }
          else -> Unit
        }
      }
    }
  }
}
