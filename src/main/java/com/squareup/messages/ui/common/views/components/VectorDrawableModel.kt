/*
 * Describes a drawable by its resource id; as a data class, models with equal ids compare equal,
 * and creation is delegated to VectorDrawableRef.
 */
package com.squareup.messages.ui.common.views.components

import android.content.Context
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

internal data class VectorDrawableModel(
  val drawableRes: Int
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return VectorDrawableRef(context)
  }
}
