/*
 * Creates a checkable ContractRow view for each contract-row slot and registers ContractRowBinder
 * with this creator.
 */
package com.squareup.contracts.selection

import android.content.Context
import com.squareup.contracts.preview.ContractRow
import com.squareup.cycler.StandardRowSpec

internal object ContractRowCreator :
  Function2<StandardRowSpec.Creator<Rows, Rows.ContractRow, ContractRow>, Context, Unit> {
  override fun invoke(
    creator: StandardRowSpec.Creator<Rows, Rows.ContractRow, ContractRow>,
    context: Context
  ) {
    creator.view = ContractRow(context)
    creator.view.isCheckable = true
    // The binder reads creator.view when it runs, so the view must be assigned before binding.
    creator.bind(ContractRowBinder(creator))
  }
}
