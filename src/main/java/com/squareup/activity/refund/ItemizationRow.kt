package com.squareup.activity.refund

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.protos.common.Money
import com.squareup.text.Formatter

/**
 * One item line with a check box: its name, its note and what refunding it gives back. A negative
 * amount means none applies (the select-all row) and shows no amount.
 */
class ItemizationRow(context: Context) : LinearLayout(context) {
  private val checkBox = CheckBox(context).apply {
    // The row takes the clicks; the box only shows the state.
    isClickable = false
    isFocusable = false
  }
  private val nameView = TextView(context)
  private val noteView = TextView(context)
  private val amountView = TextView(context)

  var checked: Boolean
    get() = checkBox.isChecked
    set(value) {
      checkBox.isChecked = value
    }

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    val texts = LinearLayout(context).apply {
      orientation = VERTICAL
      addView(nameView)
      addView(noteView)
    }
    addView(checkBox)
    addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(amountView)
  }

  fun toggle() {
    checked = !checked
  }

  private fun bind(
    details: ItemizationDetails,
    checkable: Boolean,
    moneyFormatter: Formatter<Money>
  ) {
    checkBox.visibility = if (checkable) View.VISIBLE else View.GONE
    nameView.text = details.name
    noteView.text = details.note
    noteView.visibility = if (details.note.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (details.totalMoney.amount < 0) {
      amountView.visibility = View.GONE
    } else {
      amountView.visibility = View.VISIBLE
      amountView.text = moneyFormatter.format(details.totalMoney)
    }
  }

  /** Makes rows for [parent]; the caller adds them. */
  class Factory(
    private val parent: LinearLayout,
    private val moneyFormatter: Formatter<Money>
  ) {
    fun newRow(
      details: ItemizationDetails,
      checkable: Boolean
    ): ItemizationRow = ItemizationRow(parent.context).apply {
      bind(details, checkable, moneyFormatter)
    }
  }
}
