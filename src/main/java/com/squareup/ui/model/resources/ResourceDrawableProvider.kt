/*
 * Wraps a drawable resource id and loads a drawable for it from a given Context, asserting that
 * the result is non-null.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

data class ResourceDrawableProvider(@DrawableRes val drawableId: Int) : DrawableProvider {
  override fun toDrawable(context: Context): Drawable {
    return context.getDrawable(drawableId)!!
  }
}
