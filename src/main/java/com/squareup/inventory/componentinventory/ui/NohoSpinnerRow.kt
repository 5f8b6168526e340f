package com.squareup.inventory.componentinventory.ui

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.noho.NohoRow
import com.squareup.util.setPaddingLeftRes
import com.squareup.util.setPaddingRightRes

/**
 * This is a [NohoRow] wrapper that has a label and a separate value which can be in "loading" state.
 * While in "loading" state, value text is hidden and a Progressbar is showed in the same position where the value text is.
 */
open class NohoSpinnerRow(context: Context, @StringRes labelResId: Int) : ConstraintLayout(context) {
  protected val progressSpinner: ProgressBar
  protected val nohoRow: NohoRow

  init {
    inflate(context, R.layout.noho_spinner_row, this)
    progressSpinner = findViewById(R.id.noho_spinner_row_progress_spinner)
    // Starts hidden so a new row shows its value, not a loading state, until showLoadingSpinner is
    // called.
    progressSpinner.visibility = View.GONE

    nohoRow = NohoRow(context).apply {
      labelAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Edit_Label
      valueAppearanceId = R.style.TextAppearance_ComponentInventory_Row_ClickableValue
      setPaddingLeftRes(com.squareup.noho.R.dimen.noho_edit_default_margin)
      setPaddingRightRes(com.squareup.noho.R.dimen.noho_edit_default_margin)
    }
    // Must run after nohoRow is assigned, because setLabel writes to it.
    setLabel(labelResId)

    addView(
        nohoRow, LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
      )
    )
  }

  fun setLabel(@StringRes resId: Int) {
    nohoRow.label = context.getString(resId)
  }

  /**
   * This does not hide the spinner, so a value set while loading stays unseen until
   * hideLoadingSpinner.
   */
  fun setValue(value: CharSequence?) {
    nohoRow.value = value
  }

  /**
   * The value is left as it is, so set it before or after this call.
   */
  fun hideLoadingSpinner() {
    progressSpinner.visibility = View.GONE
  }

  fun showLoadingSpinner() {
    progressSpinner.visibility = View.VISIBLE
    // Once loading, remove any previous value to avoid the user to see any outdated value
    nohoRow.value = null
  }
}
