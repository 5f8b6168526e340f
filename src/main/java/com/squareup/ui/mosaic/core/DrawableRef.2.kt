package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Update this [DrawableRef] with [newModel], replacing it if it can't be updated.
 *
 * @param M Type of [newModel].
 * @return [DrawableRef] that refers to [newModel].
 */
internal fun <M : DrawableModel> DrawableRef<*, *>?.updateOrReplace(
  context: Context,
  newModel: M,
  replaceDrawableBlock: (Drawable?, Drawable?) -> Unit
): DrawableRef<M, *> {
  // The existing ref is reused only when canAccept() passes. Otherwise a new ref is built and the
  // caller swaps the old drawable (null when there was no ref) for the new one.
  return if (this != null && this.canAccept(newModel)) {
    @Suppress("UNCHECKED_CAST") // Successful call to canAccept() ensures type safety.
    (this as DrawableRef<M, *>).also {
      it.castAndBind(newModel)
    }
  } else {
    newModel.toDrawableRef(context).also { newDrawableRef ->
      replaceDrawableBlock(this?.drawable, newDrawableRef.drawable)
    }
  }
}

/**
 * Cast `this` to a [DrawableRef] accepting any [DrawableModel], and bind [model] to it.
 */
internal fun <M : DrawableModel> DrawableRef<M, *>.castAndBind(model: DrawableModel) {
  // Widening to DrawableModel lets bind() take any model, so callers must have checked canAccept()
  // first.
  @Suppress("UNCHECKED_CAST")
  (this as DrawableRef<DrawableModel, *>).bind(model)
}
