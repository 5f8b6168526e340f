/*
 * Describes a drawable that wraps another model and rounds its corners; RoundedCornerDrawableRef
 * does the drawing.
 */
package com.squareup.ui.orderhub.detail

import android.content.Context
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

data class RoundedCornerDrawableModel(
  val drawableModel: DrawableModel,
  val cornerRadius: Float
) : DrawableModel() {
  /**
   * Each call builds a new ref bound to the given context.
   */
  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return RoundedCornerDrawableRef(context)
  }
}
