/*
 * Turns a CircularDrawableModel into a drawable. It loads a placeholder resource as a bitmap,
 * scales it to a square of model.size pixels and tints it with the model's color.
 */
package com.squareup.balance.activity.ui.common.mosaic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.squareup.balance.activity.impl.R
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.drawables.getCustomDrawable

internal class CircularDrawableRef(val context: Context) : ImmutableDrawableRef<CircularDrawableModel, Drawable>() {

  override fun createDrawable(model: CircularDrawableModel): Drawable {
    val origBubble = context.getCustomDrawable(R.drawable.unified_activity_row_icon_placeholder).toBitmap()
    // The last argument, false, turns off bilinear filtering. For example, size 48 gives a 48x48
    // bitmap whatever the placeholder's own dimensions are.
    val bitmap: Bitmap = Bitmap.createScaledBitmap(origBubble, model.size, model.size, false)
    // Scaling may return the same instance; only recycle the original when a new bitmap was made.
    if (bitmap !== origBubble) {
      origBubble.recycle()
    }
    return BitmapDrawable(context.resources, bitmap).apply {
      // SRC_ATOP paints the color only where the bitmap has content, so the placeholder's
      // transparent areas stay transparent.
      colorFilter = PorterDuffColorFilter(model.colorInt, PorterDuff.Mode.SRC_ATOP)
    }
  }
}
