package com.squareup.cycler.mosaic

import com.squareup.cycler.Extension
import com.squareup.cycler.ExtensionSpec
import com.squareup.ui.mosaic.core.Locals

/**
 * A spec for [Recycler.Config.extension] which propagates [Locals] down the render chain
 */
class LocalsExtensionSpec<I : Any> : ExtensionSpec<I> {

  /**
   * Read by row model factories whenever a model is built.
   */
  var locals: Locals = Locals.EMPTY

  override fun create(): Extension<I> = LocalsExtension<I>(this)
}
