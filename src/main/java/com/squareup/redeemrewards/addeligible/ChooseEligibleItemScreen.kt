package com.squareup.redeemrewards.addeligible

import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Shows a list of [ItemRow]s to choose an eligible item from.
 */
data class ChooseEligibleItemScreen(
  val useBackArrow: Boolean = true,
  val items: List<ItemRow>,
  val onBack: () -> Unit
) : LayerRendering {
  /**
   * A selectable row. When includeItemImages is false, the photo is hidden; onClick runs on a
   * debounced tap.
   */
  data class ItemRow(
    val item: LibraryEntry,
    val includeItemImages: Boolean,
    val onClick: () -> Unit
  )
}
