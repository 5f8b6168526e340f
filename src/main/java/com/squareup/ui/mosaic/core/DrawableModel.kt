package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * Create and bind a [DrawableRef] to this model.
 */
internal fun <M : DrawableModel> M.toDrawableRef(context: Context): DrawableRef<M, *> {
  // The ref is bound to this model before it is returned, so its drawable already exists.
  @Suppress("UNCHECKED_CAST") // See DrawableRef#canAccept()
  return (createDrawableRef(context) as DrawableRef<M, *>).apply {
    bind(this@toDrawableRef)
  }
}
