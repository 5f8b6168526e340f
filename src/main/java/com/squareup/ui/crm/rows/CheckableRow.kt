package com.squareup.ui.crm.rows

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.util.rx2.debouncedOnClicked
import io.reactivex.Observable

/**
 * A row of a single- or multiple-choice list (groups to add customers to, a filter's options): a
 * title and a check mark showing whether it is chosen. Clicks are reported, not acted on; whoever
 * shows the row decides what is checked.
 */
class CheckableRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {
  private val title = TextView(context)
  private val check = CheckBox(context).apply {
    isClickable = false
    isFocusable = false
  }
  private val clicks: Observable<Unit> by lazy { debouncedOnClicked.share() }

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    isClickable = true
    addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(check, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
  }

  fun showTitle(text: CharSequence?) {
    title.text = text
  }

  /** Each click on the row. */
  fun onClicked(): Observable<Unit> = clicks

  override fun setChecked(checked: Boolean) {
    check.isChecked = checked
  }

  override fun isChecked(): Boolean = check.isChecked

  override fun toggle() {
    isChecked = !isChecked
  }
}
