/*
 * Supplies a fixed list of rows to a cycler list update, replacing the update's entire data set
 * with those rows each time it is invoked.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.cycler.Update
import com.squareup.cycler.toDataSource
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow

internal class OptionValueListUpdate(private val rows: List<SelectOptionValuesRow>) :
  (Update<SelectOptionValuesRow>) -> Unit {
  override fun invoke(update: Update<SelectOptionValuesRow>) {
    update.data = rows.toDataSource()
  }
}
