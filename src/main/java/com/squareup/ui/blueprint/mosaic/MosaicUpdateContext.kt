package com.squareup.ui.blueprint.mosaic

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Where the models of a [MosaicBlock] are added; the models take [MosaicItemParams].
 */
interface MosaicUpdateContext : UiModelContext<MosaicUpdateContext.MosaicItemParams> {
  /** What a model in a blueprint gets from the block it is in. */
  data class MosaicItemParams(val id: Int)
}
