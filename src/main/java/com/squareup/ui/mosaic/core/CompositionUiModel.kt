package com.squareup.ui.mosaic.core

/**
 * A model whose view is built from another model that a [CompositionViewRef] generates from it.
 * [computed] caches that generated model.
 */
abstract class CompositionUiModel<P> : UiModel<P>(), LateLocals {
  override var locals: Locals = Locals.EMPTY

  var computed: UiModel<*>? = null
}
