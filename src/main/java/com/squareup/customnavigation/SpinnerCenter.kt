/*
 * Adds one progress spinner model to the center block, using params created by that same block,
 * and sets its style through a platform theme attribute.
 */
package com.squareup.customnavigation

import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock

/** Adds a large inverse progress spinner. */
internal object SpinnerCenter : (CenterBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(centerBlock: CenterBlock<LinearBlock.Params>) {
    centerBlock.add(
      ProgressSpinnerUiModel(centerBlock.createParams()).apply {
        attr = android.R.attr.progressBarStyleLargeInverse
      }
    )
  }
}
