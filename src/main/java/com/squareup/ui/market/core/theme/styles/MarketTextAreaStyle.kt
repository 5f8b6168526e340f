package com.squareup.ui.market.core.theme.styles

/** How a text area looks: a text field's style, shown at least [minLines] lines tall. */
data class MarketTextAreaStyle(
  val minLines: Int,
  val fieldStyle: MarketTextFieldStyle,
)
