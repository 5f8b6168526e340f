package com.squareup.items.assignitemoptions.selectoptionvalues

import android.view.KeyEvent
import android.widget.TextView
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AddNewOptionValueRow

internal class AddNewOptionValueEditorActionListener(private val row: AddNewOptionValueRow) :
  TextView.OnEditorActionListener {
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // Promote once per action: for IME actions without a key event, or on key down only.
    if (event == null || event.action == KeyEvent.ACTION_DOWN) {
      row.onValuePromoted()
    }
    // Returns true for every action, key-up included, so the editor never falls back to its
    // default action handling.
    return true
  }
}
