package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.theme.styles.MarketRadioStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/** The radio button's style from the design tokens: the control's width and height. */
internal fun mapRadioStyle(
  @Suppress("UNUSED_PARAMETER") colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketRadioStyle =
  MarketRadioStyle(width = dimensions.radioWidth.dp, height = dimensions.radioHeight.dp)
