package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * A horizontally scrolling [HorizontalScrollView].
 *
 * [block] should define a subtree to put inside of the [HorizontalScrollView].
 *
 * [style] customizes scroll behavior and style
 */
public fun <P: Any> UiModelContext<P>.horizontalScroll(
  style: HorizontalScrollStyle = HorizontalScrollStyle(),
  block: HorizontalScrollUiModel<P>.() -> Unit,
) {
  // block configures the model after locals(...) wraps it, and only then is the model added to
  // this context.
  add(locals(HorizontalScrollUiModel(createParams(), style), locals).apply(block))
}
