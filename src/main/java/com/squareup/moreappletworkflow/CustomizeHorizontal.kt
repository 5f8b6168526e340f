/*
 * Sets up a horizontal block by applying CustomizeHorizontalExtend to its params, adding a themed
 * customize button through CustomizeMarketTheme, and setting 24 dp spacing.
 */
package com.squareup.moreappletworkflow

import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.dp

internal class CustomizeHorizontal(
  private val screen: MoreAppletScreen
) : (@JvmSuppressWildcards HorizontalBlock<Unit>) -> Unit {
  override fun invoke(horizontal: HorizontalBlock<Unit>) {
    horizontal.extend(CustomizeHorizontalExtend)
    // The screen is passed on so a tap reaches its onCustomizeButtonTapped action.
    horizontal.marketTheme { CustomizeMarketTheme(screen).invoke(this) }
    horizontal.spacing(24.dp)
  }
}
