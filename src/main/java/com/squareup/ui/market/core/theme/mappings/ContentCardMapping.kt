package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.MarketContentCardBackgroundStyle
import com.squareup.ui.market.core.theme.styles.MarketContentCardStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/** The content card's style from the card tokens. */
internal fun mapContentCardStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketContentCardStyle = MarketContentCardStyle(
  background = MarketContentCardBackgroundStyle(
    background = MarketStateColors(MarketColor(colors.contentCardBackgroundColor)),
    borderColor = MarketStateColors(MarketColor(colors.contentCardBorderColor)),
    borderWidth = dimensions.contentCardBorderWidth.dp,
    cornerRadius = dimensions.contentCardBorderRadius.dp
  ),
  paddingHorizontal = dimensions.contentCardPaddingHorizontalSize.dp,
  paddingVertical = dimensions.contentCardPaddingVerticalSize.dp
)
