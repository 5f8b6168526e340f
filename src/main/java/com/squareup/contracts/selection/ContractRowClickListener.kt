/*
 * Forwards debounced clicks on a contract row view to the bound row's onClick callback.
 */
package com.squareup.contracts.selection

import android.view.View
import com.squareup.contracts.preview.ContractRow
import com.squareup.debounce.DebouncedOnClickListener

internal class ContractRowClickListener(private val row: Rows.ContractRow) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    val contractRow = view as ContractRow
    row.onClick()
  }
}
