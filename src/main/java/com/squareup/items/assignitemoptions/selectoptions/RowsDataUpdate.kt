/*
 * Replaces the list's entire data with the given rows each time an update runs.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.cycler.Update
import com.squareup.cycler.toDataSource
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow

internal class RowsDataUpdate(
  private val rows: List<SelectOptionsRow>
) : (Update<SelectOptionsRow>) -> Unit {
  override fun invoke(update: Update<SelectOptionsRow>) {
    // Every call swaps in the full row list.
    update.data = rows.toDataSource()
  }
}
