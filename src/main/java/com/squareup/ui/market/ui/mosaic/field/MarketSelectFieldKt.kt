/*
 * Adds a select field model to the current UI context, built from the arguments with fresh params,
 * defaulting to empty text, collapsed, no error, the stylesheet's select field style and a no-op
 * click. The block runs after construction, so it can set id or add-ons before the model is added.
 */
@file:JvmName("MarketSelectFieldKt")

package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.market.core.theme.styles.MarketSelectFieldStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

public fun <P : Any> UiModelContext<P>.marketSelectField(
  title: TextModel<String>,
  text: TextModel<CharSequence> = TextModel.empty,
  isExpanded: Boolean = false,
  isError: Boolean = false,
  style: MarketSelectFieldStyle = marketStylesheet().fieldStyles.selectFieldStyle,
  onClick: () -> Unit = {},
  block: MarketSelectField.Model<P>.() -> Unit = {}
) {
  add(
    MarketSelectField.Model(
      params = createParams(),
      text = text,
      isExpanded = isExpanded,
      title = title,
      isError = isError,
      style = style,
      onClick = onClick
    ).apply(block)
  )
}
