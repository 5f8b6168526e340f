package com.squareup.ui.blueprint.mosaic

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Where the models of a [MosaicBlock] are added; the models take [MosaicItemParams].
 */
interface MosaicUpdateContext : UiModelContext<MosaicUpdateContext.MosaicItemParams> {
  /**
   * What a model in a blueprint gets from the block it is in. [itemId] names the item the model
   * shows: a model whose item id differs from the one before it gets a new view.
   */
  data class MosaicItemParams(val id: Int) {
    var itemId: Int = 0
  }
}
