/*
 * Wraps a Bitmap as a drawable model. Models compare equal by their bitmap, and each ref builds a
 * BitmapDrawable with the context's resources, so the bitmap is scaled for that display's density.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

/** Draws [bitmap]. */
internal data class BitmapDrawableModel(val bitmap: Bitmap) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = BitmapDrawableRef(context)
}

internal class BitmapDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<BitmapDrawableModel, BitmapDrawable>() {
  /**
   * Builds the drawable from the model's bitmap and this ref's context.
   */
  override fun createDrawable(model: BitmapDrawableModel): BitmapDrawable =
    BitmapDrawable(context.resources, model.bitmap)
}

/** Adds a drawable showing [bitmap]. */
fun DrawableModelContext.bitmap(bitmap: Bitmap) = add(BitmapDrawableModel(bitmap))
