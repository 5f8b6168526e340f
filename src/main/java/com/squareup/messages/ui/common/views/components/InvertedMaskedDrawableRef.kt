/*
 * Turns a finished InvertedMaskedDrawableModel into a drawable by building its delegate and mask
 * drawables with the stored context.
 */
package com.squareup.messages.ui.common.views.components

import android.content.Context
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

internal class InvertedMaskedDrawableRef(
  val context: Context
) : ImmutableDrawableRef<InvertedMaskedDrawableModel, InvertedMaskedDrawable>() {
  override fun createDrawable(model: InvertedMaskedDrawableModel): InvertedMaskedDrawable {
    // Throws NullPointerException if the model's delegate or mask was never set.
    val delegate = model.delegate!!.toDrawable(context)
    val mask = model.mask!!.toDrawable(context)
    return InvertedMaskedDrawable(delegate, mask)
  }
}
