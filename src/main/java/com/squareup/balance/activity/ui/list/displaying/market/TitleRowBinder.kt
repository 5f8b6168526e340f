/*
 * Binds a title row in the list. The data item is cast to UiBalanceActivity.Title, so any other
 * item type throws ClassCastException. The model context then gets a blueprint filled by
 * TitleBlueprintContent, and the row index is not used.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.UiModelContext

internal class TitleRowBinder : Function3<@JvmSuppressWildcards UiModelContext<MosaicUpdateContext.MosaicItemParams>,
  Int,
  @JvmSuppressWildcards Any,
  Unit> {
  override fun invoke(
    modelContext: UiModelContext<MosaicUpdateContext.MosaicItemParams>,
    index: Int,
    dataItem: Any
  ) {
    val title = dataItem as UiBalanceActivity.Title
    modelContext.blueprint { TitleBlueprintContent(title).invoke(this) }
  }
}
