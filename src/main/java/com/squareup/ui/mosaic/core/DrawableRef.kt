package com.squareup.ui.mosaic.core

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
