package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/** The tri-state checkbox's style from the design tokens: the checkbox's width and height. */
internal fun mapTriStateCheckboxStyle(
  @Suppress("UNUSED_PARAMETER") colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketTriStateCheckboxStyle =
  MarketTriStateCheckboxStyle(width = dimensions.checkboxWidth.dp, height = dimensions.checkboxHeight.dp)
