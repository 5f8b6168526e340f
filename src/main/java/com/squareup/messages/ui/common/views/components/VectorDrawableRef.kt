/*
 * Turns a VectorDrawableModel into a Drawable by resolving its resource id with getCustomDrawable,
 * using the context captured at construction.
 */
package com.squareup.messages.ui.common.views.components

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.noho.getCustomDrawable
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

internal class VectorDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<VectorDrawableModel, Drawable>() {

  override fun createDrawable(model: VectorDrawableModel): Drawable {
    return context.getCustomDrawable(model.drawableRes)
  }
}
