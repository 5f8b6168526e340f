/*
 * Adds an item image to a drawable model context, falling back to a text placeholder.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModelContext

fun DrawableModelContext.itemPlaceHolder(text: TextModel<CharSequence>) {
  add(ItemPlaceholderDrawableModel(text))
}

fun DrawableModelContext.itemDrawable(
  name: TextModel<CharSequence>,
  imageLoadingInput: ImageLoadingInput,
  itemImageUrl: String?
) {
  // A null or empty URL skips image loading; otherwise the same placeholder model goes to
  // imageLoader with the URL.
  if (itemImageUrl.isNullOrEmpty()) {
    itemPlaceHolder(name)
  } else {
    imageLoader(ItemPlaceholderDrawableModel(name), imageLoadingInput, itemImageUrl)
  }
}
