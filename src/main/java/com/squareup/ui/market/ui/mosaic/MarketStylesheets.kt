package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.UiModelContext

/** The [MarketStylesheet] of the market context in this context's locals. */
fun UiModelContext<*>.marketStylesheet(): MarketStylesheet =
  locals[marketContextKey].stylesheet(MarketStylesheet::class)

/** The style of a label of type [style] in this blueprint's stylesheet. */
fun BlueprintContext<*>.labelStyle(style: MarketLabelType): MarketLabelStyle = labelStyle(type = style)

/** The style of a label of [type] in this context's stylesheet. */
fun UiModelContext<*>.labelStyle(type: MarketLabelType): MarketLabelStyle =
  marketStylesheet().textStyles[type]
