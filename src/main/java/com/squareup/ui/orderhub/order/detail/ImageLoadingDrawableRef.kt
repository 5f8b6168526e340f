/*
 * Turns an ImageLoadingDrawableModel into a drawable that first shows the model's initial drawable
 * and then fades to the downloaded bitmap once Picasso delivers it. Thumbor builds the request
 * URL, resized to the intrinsic width and height of the fading drawable. The bitmap is delivered
 * to an anonymous Target. The returned wrapper holds that Target, so the request can be cancelled
 * when the drawable is hidden.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.squareup.noho.FadingDrawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

internal class ImageLoadingDrawableRef(
  val context: Context
) : ImmutableDrawableRef<ImageLoadingDrawableModel, Drawable>() {

  override fun createDrawable(
    model: ImageLoadingDrawableModel
  ): Drawable {
    val initialDrawable: Drawable = model.initial.toDrawable(context)
    val fadeInDrawable = FadingDrawable(initialDrawable)

    val target = object : Target {
      override fun onBitmapLoaded(
        bitmap: Bitmap,
        from: Picasso.LoadedFrom
      ) {
        // Swaps in the bitmap as a BitmapDrawable that uses this context's resources.
        fadeInDrawable.fadeTo(
          BitmapDrawable(
            context.resources,
            bitmap
          ),
          1000
        )
      }

      // On failure the initial drawable stays in place.
      override fun onBitmapFailed(
        errorDrawable: Drawable?
      ) {
        // do nothing
      }

      override fun onPrepareLoad(
        placeHolderDrawable: Drawable?
      ) {
        // do nothing
      }
    }

    val drawable = ImageLoadingDrawableWrapper(
      picasso = model.imageLoadingInput.picasso,
      target = target,
      drawable = fadeInDrawable
    )

    val urlWithSize = model.imageLoadingInput.thumbor.buildImage(
      model.url
    )
      .resize(
        fadeInDrawable.intrinsicWidth,
        fadeInDrawable.intrinsicHeight
      )
      .toUrl()

    // A null transformation becomes an empty list, so no transform is applied.
    model.imageLoadingInput.picasso
      .load(urlWithSize)
      .transform(listOfNotNull(model.transformation))
      .into(target)

    return drawable
  }
}
