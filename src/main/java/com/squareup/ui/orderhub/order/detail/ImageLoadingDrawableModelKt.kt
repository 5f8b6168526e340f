/*
 * Adds image-loading drawable models to a DrawableModelContext, starting either from an Int
 * wrapped in a SimpleDrawableModel or from an existing drawable model.
 */
@file:JvmName("ImageLoadingDrawableModelKt")

package com.squareup.ui.orderhub.order.detail

import com.squareup.picasso.Transformation
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.SimpleDrawableModel

/**
 * This variant never applies a transformation.
 */
internal fun DrawableModelContext.imageLoader(
  initial: Int,
  imageLoadingInput: ImageLoadingInput,
  url: String,
) {
  add(
    ImageLoadingDrawableModel(
      initial = SimpleDrawableModel(initial),
      imageLoadingInput = imageLoadingInput,
      url = url,
      transformation = null
    )
  )
}

/**
 * When transformation is left as null, the loaded image is shown unchanged.
 */
internal fun DrawableModelContext.imageLoader(
  initial: DrawableModel,
  imageLoadingInput: ImageLoadingInput,
  url: String,
  transformation: Transformation? = null
) {
  add(
    ImageLoadingDrawableModel(
      initial = initial,
      imageLoadingInput = imageLoadingInput,
      url = url,
      transformation = transformation
    )
  )
}
