/*
 * Describes an image loaded by Picasso from a URL, with placeholder and optional error drawables,
 * transformations and size, rendered by PicassoDrawableRef.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

internal data class PicassoDrawableModel(
  val placeholder: DrawableModel,
  val picasso: Picasso,
  val transformations: List<Transformation>,
  val url: String,
  val height: DimenModel?,
  val width: DimenModel?,
  val error: DrawableModel? = null,
) : DrawableModel() {
  init {
    // A blank or empty url throws IllegalArgumentException at construction.
    require(url.isNotBlank()) {
      "Url cannot be blank or empty"
    }
  }

  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return PicassoDrawableRef(context)
  }
}
