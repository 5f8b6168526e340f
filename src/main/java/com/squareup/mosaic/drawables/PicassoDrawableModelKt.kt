/*
 * Adds Picasso-loaded images to a DrawableModelContext. The resource-id overload wraps its ids in
 * SimpleDrawableModel and passes them to the model overload, which adds one PicassoDrawableModel.
 */
@file:JvmName("PicassoDrawableModelKt")

package com.squareup.mosaic.drawables

import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.SimpleDrawableModel

private const val FADE_DURATION_MILLISECONDS = 300

fun DrawableModelContext.picasso(
  @DrawableRes placeholderRes: Int,
  picasso: Picasso,
  url: String,
  transformations: List<Transformation>,
  height: DimenModel? = null,
  width: DimenModel? = null,
  @DrawableRes errorRes: Int? = null
) {
  // A null errorRes gives no error drawable rather than one built from a resource id.
  picasso(
    placeholder = SimpleDrawableModel(placeholderRes),
    picasso = picasso,
    url = url,
    transformations = transformations,
    height = height,
    width = width,
    error = errorRes?.let { SimpleDrawableModel(errorRes) }
  )
}

fun DrawableModelContext.picasso(
  placeholder: DrawableModel,
  picasso: Picasso,
  url: String,
  transformations: List<Transformation>,
  height: DimenModel? = null,
  width: DimenModel? = null,
  error: DrawableModel? = null
) {
  // PicassoDrawableModel checks the url in its init block, so a blank url throws here.
  add(
    PicassoDrawableModel(
      url = url,
      height = height,
      width = width,
      picasso = picasso,
      placeholder = placeholder,
      transformations = transformations,
      error = error
    )
  )
}

/**
 * True only for positive values; null, zero and negatives give false.
 */
internal fun Int?.notNullOrZero(): Boolean = this != null && this > 0
