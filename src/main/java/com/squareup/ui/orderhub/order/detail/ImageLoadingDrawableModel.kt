/*
 * Describes a drawable that shows an initial drawable until an image from a URL loads, optionally
 * transformed, and builds that drawable through ImageLoadingDrawableRef.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import com.squareup.picasso.Transformation
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

internal data class ImageLoadingDrawableModel(
  val initial: DrawableModel,
  val imageLoadingInput: ImageLoadingInput,
  val url: String,
  val transformation: Transformation? = null
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return ImageLoadingDrawableRef(context)
  }
}
