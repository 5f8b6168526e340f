/*
 * Appends to this UiModelContext a square image whose sides equal spacing25 from the market
 * stylesheet found in locals. Each call appends another such image.
 */
package com.squareup.util

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.drawables.rectangle

internal fun <P> UiModelContext<P>.forceUseOfBottomSpacingWorkaround() {
  val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
  // Adds a small image sized to the smallest spacing.
  add(
    ImageUiModel(createParams()).apply {
      rectangle {
        width = stylesheet.spacings.spacing25
        height = stylesheet.spacings.spacing25
      }
    }
  )
}
