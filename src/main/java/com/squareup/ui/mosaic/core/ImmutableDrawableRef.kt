package com.squareup.ui.mosaic.core

import android.graphics.drawable.Drawable

/**
 * A [DrawableRef] whose drawable is made once from its model and never changed: it takes only a
 * model equal to the current one, and any other model replaces it.
 */
internal abstract class ImmutableDrawableRef<M : DrawableModel, D : Drawable> : DrawableRef<M, D>() {
  override fun canUpdateTo(
    currentModel: M,
    newModel: M
  ): Boolean = currentModel == newModel
}
