/*
 * Assembles the text field style from the shared field style built by mapFieldStyle. It adds fixed
 * 16 dp icon gaps for the left icon and password styles, and a value text color taken from core
 * fill tokens.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.MarketTextFieldLeftIconStyleInternal
import com.squareup.ui.market.core.theme.styles.MarketTextFieldPasswordStyleInternal
import com.squareup.ui.market.core.theme.styles.MarketTextFieldStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/**
 * mapTextAreaStyle calls this, so any change here also alters text areas. The value color sets
 * only the normal and disabled states.
 */
internal fun mapTextFieldStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketTextFieldStyle =
  MarketTextFieldStyle(
    fieldStyle = mapFieldStyle(colors, dimensions),
    leftIconStyle = MarketTextFieldLeftIconStyleInternal(
      iconGap = 16.dp
    ),
    passwordStyle = MarketTextFieldPasswordStyleInternal(
      iconGap = 16.dp
    ),
    valueColor = MarketStateColors(
      normal = MarketColor(colors.coreFill20Color),
      disabled = MarketColor(colors.coreFill30Color)
    )
  )
