/*
 * Builds the mosaic model for a no-results row as one label configured by NoResultsLabelInit.
 */
package com.squareup.contracts.selection

import com.squareup.mosaic.components.label
import com.squareup.ui.mosaic.core.UiModelContext

@Suppress("UNUSED_PARAMETER")
internal class NoResultsRowModelBuilder : Function3<UiModelContext<Unit>, Int, Any, Unit> {
  override fun invoke(
    createUiModel: UiModelContext<Unit>,
    index: Int,
    dataItem: Any
  ) {
    // The cast throws ClassCastException if the item isn't a Rows.NoResultsRow.
    val noResultsRow = dataItem as Rows.NoResultsRow
    createUiModel.label(NoResultsLabelInit)
  }
}
