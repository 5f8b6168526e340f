/*
 * Turns a `SimpleDrawableModel` into a drawable: its resource loaded through ContextCompat, or an
 * empty colour drawable when its id is 0.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

/** The drawable of a [SimpleDrawableModel]: its drawable resource, nothing where it has none (0). */
internal class SimpleDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<SimpleDrawableModel, Drawable>() {
  override fun createDrawable(model: SimpleDrawableModel): Drawable =
    if (model.drawableId == 0) {
      // Colour 0 is fully transparent, so id 0 still yields a drawable that draws nothing.
      ColorDrawable(0)
    } else {
      // A null lookup fails with IllegalArgumentException naming the id.
      requireNotNull(ContextCompat.getDrawable(context, model.drawableId)) {
        "No drawable ${model.drawableId}"
      }
    }
}
