/*
 * Adds one checkout grid tile to the children of a UiModelContext. It builds a
 * CheckoutGridTileUiModel with params from createParams(), lets the caller adjust it through the
 * block, then adds it.
 */
package com.squareup.checkout.v2.common

import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.UiModelContext

fun <P : Any> UiModelContext<P>.checkoutGridTile(
  previewBackgroundColor: ColorModel? = null,
  previewImage: DrawableModel? = null,
  previewImageTint: ColorModel? = null,
  previewText: TextModel<CharSequence>? = null,
  label: TextModel<CharSequence>? = null,
  animatedLabelOnClick: TextModel<CharSequence>? = null,
  isStacked: Boolean = false,
  isEmpty: Boolean = false,
  isEditMode: Boolean = false,
  isCompact: Boolean = false,
  viewTag: Any? = null,
  onDebouncedClick: () -> Unit = {},
  onDebouncedRemoveClick: () -> Unit = {},
  block: CheckoutGridTileUiModel<P>.() -> Unit = {},
) {
  // The arguments after createParams() are positional, so their order must match the constructor's
  // parameter list.
  val child = CheckoutGridTileUiModel(
      createParams(),
      previewBackgroundColor,
      previewImage,
      previewImageTint,
      previewText,
      label,
      animatedLabelOnClick,
      isStacked,
      isEmpty,
      isEditMode,
      isCompact,
      viewTag,
      onDebouncedClick = onDebouncedClick,
      onDebouncedRemoveClick = onDebouncedRemoveClick
  )
  // The block runs before add, so any var fields it changes are already set when the model is
  // added.
  child.apply(block)
  add(child)
}
