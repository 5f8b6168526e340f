/*
 * Applies the market theme to the context, then draws the header text inside that themed scope.
 */
package com.squareup.projects

import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.mosaic.core.UiModelContext

internal class StickyHeaderTheme(private val text: String) : (UiModelContext<out Unit>) -> Unit {
  override fun invoke(uiContext: UiModelContext<out Unit>) {
    uiContext.marketTheme { StickyHeaderText(text)(this) }
  }
}
