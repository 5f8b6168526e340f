/*
 * Drawable model context that holds exactly one DrawableModel: reading model before any add fails,
 * and a second add is rejected with IllegalArgumentException.
 */
package com.squareup.ui.mosaic.core

internal class OneDrawableModelContext : DrawableModelContext {
  private var _model: DrawableModel? = null

  val hasModel: Boolean
    get() = _model != null

  val model: DrawableModel
    get() = requireNotNull(_model) { "${this::class.java.simpleName} not initialized" }

  override fun add(model: DrawableModel) {
    require(_model == null) { "Cannot add a second drawable to a + ${this::class.java.simpleName}" }
    _model = model
  }
}
