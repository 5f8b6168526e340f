/*
 * Builds a Picasso-backed drawable for a model. A fading drawable starts on the placeholder, and a
 * Picasso target fades it to the loaded bitmap or to the error drawable. The result is wrapped
 * together with Picasso and the target so that hiding it can cancel the request.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.squareup.noho.FadingDrawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

internal class PicassoDrawableRef(val context: Context) : ImmutableDrawableRef<PicassoDrawableModel, Drawable>() {
  override fun createDrawable(model: PicassoDrawableModel): Drawable {
    val target = object : Target {
      val drawable: FadingDrawable = FadingDrawable(model.placeholder.toDrawable(context))

      override fun onBitmapFailed(errorDrawable: Drawable?) {
        // When the model has no error drawable, a failed load leaves the placeholder showing.
        model.error?.let {
          drawable.fadeTo(it.toDrawable(context), 300)
        }
      }

      override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        drawable.fadeTo(BitmapDrawable(context.resources, bitmap), 300)
      }

      override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    val drawable = PicassoDrawableWrapper(model.picasso, target, target.drawable)

    var creator = model.picasso.load(model.url)

    if (model.transformations.isNotEmpty()) {
      creator = creator.transform(model.transformations)
    }

    val resizeHeight = model.height?.toOffset(context)
    val resizeWidth= model.width?.toOffset(context)

    // Resizing happens only when both offsets pass notNullOrZero. onlyScaleDown keeps Picasso from
    // enlarging images smaller than that box, and centerCrop fills it.
    if (resizeHeight.notNullOrZero() && resizeWidth.notNullOrZero()) {
      creator = creator.resize(resizeWidth!!, resizeHeight!!).onlyScaleDown().centerCrop()
    }

    // The same target object was handed to the wrapper, which is how cancelRequest later finds
    // this request.
    creator.into(target)

    return drawable
  }
}
