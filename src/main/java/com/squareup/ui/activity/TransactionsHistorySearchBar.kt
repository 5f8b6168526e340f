package com.squareup.ui.activity

import android.view.ViewGroup
import com.squareup.billhistoryui.R
import com.squareup.ui.XableEditText
import com.squareup.util.Views

/**
 * The enhanced transaction search's [SearchBar]: the same search field, whose clear button empties
 * it and hands the cleared query to [onClearSearch] (which goes back to all transactions).
 */
internal class TransactionsHistorySearchBar(
  viewGroup: ViewGroup,
  onClearSearch: (String) -> Unit
) : SearchBar by DeprecatedSearchBar(viewGroup) {
  init {
    val field = Views.findById<XableEditText>(viewGroup, R.id.transactions_search_field)
    field.setOnButtonClickListener {
      val cleared = field.text.toString()
      field.setText("")
      onClearSearch(cleared)
    }
  }
}
