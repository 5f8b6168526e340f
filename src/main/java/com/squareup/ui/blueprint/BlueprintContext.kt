/*
 * Receiver interface for the blueprint DSL, which collects Block elements of params type P. Plain
 * Mosaic UI models added through it are wrapped in a MosaicBlock carrying fresh block params and
 * the context's locals.
 */
package com.squareup.ui.blueprint

import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.mosaic.core.MosaicDslMarker
import com.squareup.ui.mosaic.core.MosaicExtensions
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

@MosaicDslMarker
interface BlueprintContext<P> : UiModelContext<MosaicItemParams>, MosaicExtensions {

  fun add(element: Block<P>)

  /**
   * Each created item's params start from zero.
   */
  override fun createParams(): MosaicItemParams = MosaicItemParams(0)

  fun createBlockParams(): P

  /**
   * The wrapping block is an update root that observes invalidation, so the wrapped model can be
   * updated apart from its siblings.
   */
  override fun add(model: UiModel<MosaicItemParams>) {
    val block =
      MosaicBlock(createBlockParams(), isUpdateRoot = true, observeInvalidation = true).locals(
          locals
      )
    block.add(model)
    add(block)
  }
}
