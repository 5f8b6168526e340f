/*
 * Draws a sticky section header that shows the given text, taking its spacing from the market
 * stylesheet found in the context.
 */
package com.squareup.projects

import com.squareup.mosaic.components.stickySectionHeader
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.string

internal class StickyHeaderText(private val text: String) : (UiModelContext<out Unit>) -> Unit {
  override fun invoke(uiContext: UiModelContext<out Unit>) {
    with(uiContext.marketStylesheet()) {
      // Passes spacing100 as the first spacing value and zero dp for the other two.
      uiContext.stickySectionHeader(uiContext.string(text), spacings.spacing100, 0.dp, 0.dp)
    }
  }
}
