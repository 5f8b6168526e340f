package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.ui.blueprint.VerticalBlock

/**
 * Large inverse progress spinner shown while loading.
 */
internal val LoadingSpinnerVertical: VerticalBlock<Unit>.() -> Unit = {
  val model = ProgressSpinnerUiModel(createParams())
  model.attr = android.R.attr.progressBarStyleLargeInverse
  add(model)
}
