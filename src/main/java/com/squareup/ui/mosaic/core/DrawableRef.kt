package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable

internal abstract class DrawableRef<M : DrawableModel, D: Drawable> {
  private var model: M? = null

  lateinit var drawable: D
    private set

  /**
   * doBind receives the previous model. The new model is stored only after doBind returns.
   */
  fun bind(newModel: M) {
    doBind(model, newModel)
    model = newModel
  }

  open fun doBind(oldModel: M?, newModel: M) {
    // The drawable is created only on the first bind; later binds keep the same instance.
    if (oldModel == null) {
      drawable = createDrawable(newModel)
    }
  }

  abstract fun createDrawable(model: M): D

  /**
   * Determines if this [DrawableRef] can be updated to display [newModel].
   */
  fun canAccept(newModel: DrawableModel): Boolean {
    val oldModel = model
    // An unbound ref accepts any model. Otherwise the class must match exactly, so a subclass is
    // rejected.
    return oldModel == null || (
      newModel.javaClass == oldModel.javaClass &&
        @Suppress("UNCHECKED_CAST")
        canUpdateTo(oldModel, newModel as M)
      )
  }

  /**
   * Returns true if the underlying view can directly update from [currentModel] to [newModel].
   * If this returns false then we cannot update directly and will instantiate a new View.
   *
   * This will only be called if the [UiModel] classes are compatible.
   */
  protected open fun canUpdateTo(
    currentModel: M,
    newModel: M
  ): Boolean {
    return true
  }
}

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
