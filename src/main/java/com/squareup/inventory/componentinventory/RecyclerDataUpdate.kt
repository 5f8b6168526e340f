/*
 * Holds a list of rows and, when the recycler runs an update, replaces the update's data with a
 * data source built from that list.
 */
package com.squareup.inventory.componentinventory

import com.squareup.cycler.Update
import com.squareup.cycler.toDataSource

internal class RecyclerDataUpdate(
  private val rows: List<EditStockByVariationLayoutRunner.EditStockByVariationRow>
) : (Update<EditStockByVariationLayoutRunner.EditStockByVariationRow>) -> Unit {
  override fun invoke(update: Update<EditStockByVariationLayoutRunner.EditStockByVariationRow>) {
    update.data = rows.toDataSource()
  }
}
