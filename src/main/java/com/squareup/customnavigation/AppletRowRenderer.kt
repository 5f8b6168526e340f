/*
 * Renders one row of the custom navigation list with the Market stylesheet.
 */
package com.squareup.customnavigation

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * The index argument is ignored, and a data item that is not a CustomNavItemRow throws
 * ClassCastException.
 */
fun appletRowRenderer(): UiModelContext<*>.(Int, Any) -> Unit =
  { _, dataItem ->
    appletRow(
      dataItem as CustomNavUIRow.CustomNavItemRow,
      locals[marketContextKey].stylesheet(MarketStylesheet::class),
      true
    )
  }
