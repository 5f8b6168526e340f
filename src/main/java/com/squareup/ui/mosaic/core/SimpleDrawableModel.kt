/*
 * Drawable model with a mutable resource id, defaulting to NO_DRAWABLE, that builds a
 * SimpleDrawableRef.
 */
package com.squareup.ui.mosaic.core

import android.content.Context

internal data class SimpleDrawableModel(
  var resId: Int = NO_DRAWABLE
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = SimpleDrawableRef(context)
}
