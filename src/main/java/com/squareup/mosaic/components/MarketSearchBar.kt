package com.squareup.mosaic.components

import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

public fun <P> UiModelContext<P>.marketSearchBar(
  hint: TextModel<String> = TextModel.empty,
  text: (TextModel<String>)? = null,
  block: MarketSearchBar.Model<P>.() -> Unit = {}
) {
    // block runs before add, so its changes land in the added model.
    val model = MarketSearchBar.Model(createParams(), hint, text).apply(block)
    add(model)
}
