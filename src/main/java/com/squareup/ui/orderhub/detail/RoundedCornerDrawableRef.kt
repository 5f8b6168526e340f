/*
 * Turns a RoundedCornerDrawableModel into a real Drawable by rendering the wrapped model to a
 * bitmap and then rounding that bitmap's corners.
 */
package com.squareup.ui.orderhub.detail

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.util.picasso.RoundedCornersTransform

internal class RoundedCornerDrawableRef(val context: Context) :
    ImmutableDrawableRef<RoundedCornerDrawableModel, Drawable>() {
  /**
   * The wrapped drawable is rasterized with toBitmap, so the result is always a static
   * BitmapDrawable, whatever drawable type it started from.
   */
  override fun createDrawable(model: RoundedCornerDrawableModel): Drawable {
    val drawable = BitmapDrawable(
        context.resources, RoundedCornersTransform(model.cornerRadius)
        .transform(
            model.drawableModel.toDrawable(context).toBitmap()
        )
    )
    return drawable
  }
}
