/*
 * Wraps exactly one child model with a theme id and serves as the context that child is added to.
 * The theme builder creates it, runs the block, checks that a child was added, and then adds it to
 * the parent context.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

/**
 * Wraps a single inner model in the theme given by [themeId].
 */
data class ThemeUiModel<P>(
  override val params: P,
  val themeId: Int = 0,
  @PublishedApi internal var innerModel: UiModel<P>? = null,
) : UiModel<P>(), UiModelContext<P>, LateLocals {
  override lateinit var locals: Locals

  override fun createViewRef(context: Context): ViewRef<*, *> = ThemeViewRef(context)

  /**
   * A second add fails with IllegalArgumentException, so a block may add only one model.
   */
  override fun add(model: UiModel<P>) {
    require(innerModel == null) {
      "Expected theme model to only have one inner model, but got $model."
    }
    innerModel = model
  }

  override fun createParams(): P = params

  fun checkInitialized() {
    require(innerModel != null) {
      "Expected NightModel to get an inner model."
    }
  }
}

/** Adds [block]'s one model wrapped in the theme [themeId], with this context's locals. */
fun <P> UiModelContext<P>.theme(themeId: Int, block: ThemeUiModel<P>.() -> Unit) {
  val model = ThemeUiModel(createParams(), themeId).locals(locals)
  model.block()
  // Fails here, before add, when the block added no model.
  model.checkInitialized()
  add(model)
}
