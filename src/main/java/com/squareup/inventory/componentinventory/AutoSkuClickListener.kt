/*
 * Debounced click listener that forwards a tap on the auto-SKU spinner row to that row's SKU
 * generation callback.
 */
package com.squareup.inventory.componentinventory

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.AutoSkuRow
import com.squareup.inventory.componentinventory.ui.NohoSpinnerRow

/**
 * On click listener bound to the AutoSkuRow.
 */
internal class AutoSkuClickListener(private val row: AutoSkuRow) : DebouncedOnClickListener() {
  override fun doClick(v: View) {
    (v as NohoSpinnerRow)
    // The bound row carries the generate callback, so this listener keeps no other state.
    row.onGenerateSkusClicked()
  }
}
