/*
 * Describes an animated vector drawable by its resource id and a looping flag, and creates an
 * AnimatedDrawableRef to render it.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

internal data class AnimatedDrawableModel(
  var drawableId: Int = 0,
  var loopAnimation: Boolean,
) : DrawableModel() {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return AnimatedDrawableRef(context)
  }
}
