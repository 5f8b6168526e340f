/*
 * Builds the text area style by reusing the whole text field style and adding a minimum of four
 * lines.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.theme.styles.MarketTextAreaStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

internal fun mapTextAreaStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
) =
  MarketTextAreaStyle(
    minLines = 4,
    fieldStyle = mapTextFieldStyle(colors, dimensions)
  )
