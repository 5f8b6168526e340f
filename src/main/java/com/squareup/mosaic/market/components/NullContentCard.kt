package com.squareup.mosaic.market.components

import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * A card that displays a title and description intended for indicating no content is provided for a section
 *
 * @param verticalInset A dimension indicating the combined top and bottom padding amount
 * @param topInset A dimension indicating the exact top padding amount. Overrides the top value specified by [verticalInset]
 * @param horizontalInset A dimension indicating the right and left padding amount
 *
 */
public fun <P> UiModelContext<P>.nullContentCard(
  title: TextModel<CharSequence>,
  description: TextModel<CharSequence>? = null,
  verticalInset: FixedDimen = 16.dp,
  topInset: FixedDimen = verticalInset,
  horizontalInset: FixedDimen = 16.dp,
  block: NullContentCardUiModel<P>.() -> Unit = {},
) {
  // The block runs after the insets are passed in, so it can override them. By default topInset
  // equals verticalInset, so the top padding is unchanged. The model is wrapped with the current
  // locals before it is added.
  add(
        locals(
      NullContentCardUiModel(createParams(),
        title,
        description,
        verticalInset,
        horizontalInset,
        topInset)
        .apply(block),
      locals
    )
  )
}
