/*
 * Adds an item's thumbnail to a DrawableModelContext with rounded corners, shown either as a name
 * placeholder or as a loaded image.
 */
@file:JvmName("RoundedCornerDrawableModelKt")

package com.squareup.ui.orderhub.detail

import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.orderhub.order.detail.FulfillmentItemSection
import com.squareup.ui.orderhub.order.detail.ImageLoadingInput
import com.squareup.ui.orderhub.order.detail.ItemPlaceholderDrawableModel
import com.squareup.ui.orderhub.order.detail.imageLoader
import com.squareup.util.picasso.RoundedCornersTransform

/**
 *  Load item image when image url is not null or empty.
 *
 *  Otherwise, use of null Url will translate to calling [ItemPlaceholderDrawableModel]
 */
internal fun DrawableModelContext.roundedItemDrawable(
  itemData: FulfillmentItemSection.Item,
  imageLoadingInput: ImageLoadingInput,
  cornerRadius: Float = 10f
) {
  // The same placeholder serves both branches: it is added directly when there is no URL, and
  // otherwise passed to imageLoader alongside the URL.
  val drawableModel = ItemPlaceholderDrawableModel(itemData.name)
  if (itemData.imageUrl.isNullOrEmpty())
    roundedCornerDrawable(drawableModel, cornerRadius) else
    imageLoader(
        drawableModel,
        imageLoadingInput,
        itemData.imageUrl,
        RoundedCornersTransform(cornerRadius)
    )
}

internal fun DrawableModelContext.roundedCornerDrawable(
  drawableModel: DrawableModel,
  cornerRadius: Float
) {
  // The corner rounding is not applied here; it happens later, when RoundedCornerDrawableRef
  // creates the drawable from this model.
  add(
      RoundedCornerDrawableModel(
          drawableModel,
          cornerRadius
      )
  )
}
