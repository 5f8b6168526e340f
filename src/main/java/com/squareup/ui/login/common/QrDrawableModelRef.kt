/*
 * Turns a QrDrawableModel into a BitmapDrawable by encoding its content and size into a QR bitmap,
 * using the context held since construction for the pixel size and the resources.
 */
package com.squareup.ui.login.common

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

internal class QrDrawableModelRef(val context: Context) :
  ImmutableDrawableRef<QrDrawableModel, BitmapDrawable>() {

  override fun createDrawable(model: QrDrawableModel): BitmapDrawable {
    val bitmap = encodeAsBitmap(
        context,
        model.content,
        model.dimension
    )
    return BitmapDrawable(context.resources, bitmap)
  }
}
