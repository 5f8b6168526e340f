package com.squareup.ui.mosaic.core

/**
 * Where a block of model-building code adds its [UiModel]s. [createParams] gives the parameters a
 * new child takes from its parent (its layout params, say), [locals] the values handed down.
 */
interface UiModelContext<P> {
  val locals: Locals

  fun createParams(): P

  fun add(model: UiModel<P>)
}
