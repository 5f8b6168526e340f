/*
 * Fills a horizontal block with one entry per row of the screen's primary applets, as arranged by
 * toCustomNavDataSource for the narrow-screen flag.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.dp

internal class BottomNavBarRows(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (HorizontalBlock<Unit>) -> Unit {

  override fun invoke(horizontalBlock: HorizontalBlock<Unit>) {
    // The Market stylesheet is read from the block's locals once and shared by every row.
    val stylesheet = horizontalBlock.locals[marketContextKey].stylesheet<MarketStylesheet>()
    horizontalBlock.run {
      screen.primaryApplets.toCustomNavDataSource(isNarrowScreen).forEach { uiRow ->
        spacing(10.dp)
        // Item rows go to appletRow with false as the flag; any row type other than item or blank
        // adds only its gap.
        when (uiRow) {
          is CustomNavUIRow.CustomNavItemRow -> appletRow(uiRow, stylesheet, false)
          is CustomNavUIRow.BlankRow -> blankAppletRow(stylesheet)
          else -> Unit
        }
      }
    }
  }
}
