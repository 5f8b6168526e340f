/*
 * Holds a drawable resource id, defaulting to 0, and creates a SimpleDrawableRef for the given
 * context as its drawable reference.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import androidx.annotation.DrawableRes
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

data class SimpleDrawableModel(@DrawableRes var drawableId: Int = 0) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return SimpleDrawableRef(context)
  }
}
