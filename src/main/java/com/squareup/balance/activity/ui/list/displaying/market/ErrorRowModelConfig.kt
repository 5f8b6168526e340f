/*
 * Fills in a Mosaic list item model for an error row by attaching a blueprint that
 * ErrorRowBlueprintConfig builds from the shared factory. The index and the row's contents do not
 * affect the output, so every error row gets the same layout.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.UiModelContext

class ErrorRowModelConfig(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function3<UiModelContext<MosaicUpdateContext.MosaicItemParams>, Int, Any, Unit> {
  override fun invoke(
    model: UiModelContext<MosaicUpdateContext.MosaicItemParams>,
    index: Int,
    dataItem: Any
  ) {
    // The cast throws ClassCastException for any other item type, so this config must only be
    // paired with items that ErrorRowFilter accepts.
    val row = dataItem as UiBalanceActivity.ErrorRow
    model.blueprint(config = ErrorRowBlueprintConfig(factory))
  }
}
