/*
 * Binds a contract row's data onto the reused ContractRow view on each bind, copying its contract,
 * checked and locked state and attaching a click handler.
 */
package com.squareup.contracts.selection

import com.squareup.contracts.preview.ContractRow
import com.squareup.cycler.StandardRowSpec

internal class ContractRowBinder(
  private val creator: StandardRowSpec.Creator<Rows, Rows.ContractRow, ContractRow>
) : Function2<Int, Any, Unit> {
  override fun invoke(
    index: Int,
    dataItem: Any
  ) {
    // The cast throws ClassCastException for any other item type.
    val row = dataItem as Rows.ContractRow
    creator.view.contract = row.contract
    creator.view.isChecked = row.isSelected
    creator.view.isLocked = row.isLocked
    // A fresh listener is set on every bind, so a recycled view reports clicks for the row it now
    // shows.
    creator.view.setOnClickListener(ContractRowClickListener(row))
  }
}
