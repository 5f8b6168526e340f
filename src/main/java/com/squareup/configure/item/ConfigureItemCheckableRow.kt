package com.squareup.configure.item

import android.content.Context
import android.view.Gravity
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of a [com.squareup.widgets.CheckableGroup] on the configure-item screen: a check mark
 * (a radio button for single choice, a check box for multiple choice), a label and a value (the
 * price).
 */
class ConfigureItemCheckableRow(
  context: Context,
  singleChoice: Boolean
) : LinearLayout(context), Checkable {
  private val label = CheckedTextView(context).apply {
    val indicator = if (singleChoice) {
      android.R.attr.listChoiceIndicatorSingle
    } else {
      android.R.attr.listChoiceIndicatorMultiple
    }
    val attrs = context.obtainStyledAttributes(intArrayOf(indicator))
    checkMarkDrawable = attrs.getDrawable(0)
    attrs.recycle()
    gravity = Gravity.CENTER_VERTICAL
  }
  private val valueView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL or Gravity.END }

  init {
    orientation = HORIZONTAL
    isClickable = true
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding / 2, padding, padding / 2)
    addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(valueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
  }

  fun setLabel(text: CharSequence?) {
    label.text = text
  }

  fun setValue(text: CharSequence?) {
    valueView.text = text
  }

  /** Greyed out and not tappable, as a sold-out variation is. */
  fun setDisabledLook(disabled: Boolean) {
    alpha = if (disabled) 0.5f else 1f
  }

  override fun isChecked(): Boolean = label.isChecked

  override fun setChecked(checked: Boolean) {
    label.isChecked = checked
  }

  override fun toggle() {
    isChecked = !isChecked
  }
}
