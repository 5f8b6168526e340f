/*
 * A vertical layout with a business row and a personal row in one checkable group, each paired
 * with a loading view. updateSelection resets the group and then checks one row, and while loading
 * it swaps that row for its indicator. setOnUpdateListener turns checked-row changes into
 * SelectionStatus callbacks, and clearOnUpdateListener removes that callback.
 */
package com.squareup.balance.activity.ui.detail.noho.success

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.balance.activity.impl.R
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLinearLayout
import com.squareup.util.Views

class CheckableExpenseType @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : NohoLinearLayout(context, attrs, defStyleAttr) {
  enum class SelectionStatus {
    BUSINESS, PERSONAL
  }

  private val expenseTypeCheckableGroup: NohoCheckableGroup
  private val expenseTypePersonal: NohoCheckableRow
  private val expenseTypeBusiness: NohoCheckableRow
  private val expenseTypePersonalLoading: View
  private val expenseTypeBusinessLoading: View

  init {
    // Inflating attaches the layout to this view, so it must run before the findViewById lookups
    // below or they find nothing.
    inflate(context, R.layout.balance_activity_details_expense_type_checkable, this)
    expenseTypeCheckableGroup = findViewById<NohoCheckableGroup>(
      R.id.balance_activity_details_checkable_expense_type
    )
    expenseTypePersonal =
      findViewById<NohoCheckableRow>(R.id.balance_activity_details_expense_type_personal)
    expenseTypeBusiness =
      findViewById<NohoCheckableRow>(R.id.balance_activity_details_expense_type_business)
    expenseTypePersonalLoading =
      findViewById<View>(R.id.balance_activity_personal_loading)
    expenseTypeBusinessLoading =
      findViewById<View>(R.id.balance_activity_business_loading)

    orientation = VERTICAL
  }

  /**
   * Checks the row matching [selectionStatus]. While loading, that row is hidden and its
   * loading indicator is shown instead.
   *
   * @param selectionStatus The expense type to check.
   * @param isLoading Whether the newly selected state is still loading.
   */
  fun updateSelection(
    selectionStatus: SelectionStatus,
    isLoading: Boolean = false
  ) {
    // Resetting first makes each call independent of earlier ones: nothing checked, both loading
    // views gone and both rows visible before the chosen row is changed. For example, PERSONAL
    // with isLoading true leaves the business row visible and unchecked, hides the personal row
    // and shows the personal loading view.
    showAndResetSections()
    Views.setGone(expenseTypeBusinessLoading)
    Views.setGone(expenseTypePersonalLoading)
    Views.setVisible(expenseTypeBusiness)
    Views.setVisible(expenseTypePersonal)

    when (selectionStatus) {
      SelectionStatus.BUSINESS -> {
        expenseTypeCheckableGroup.check(expenseTypeBusiness.id)
        if (!isLoading) {
          Views.setVisible(expenseTypeBusiness)
        } else {
          Views.setGone(expenseTypeBusiness)
          Views.setVisible(expenseTypeBusinessLoading)
        }
      }
      SelectionStatus.PERSONAL -> {
        expenseTypeCheckableGroup.check(expenseTypePersonal.id)
        if (!isLoading) {
          Views.setVisible(expenseTypePersonal)
        } else {
          Views.setGone(expenseTypePersonal)
          Views.setVisible(expenseTypePersonalLoading)
        }
      }
    }
  }

  /**
   * Removes the selection listener.
   */
  fun clearOnUpdateListener() {
    expenseTypeCheckableGroup.setOnCheckedChangeListener(null)
  }

  fun setOnUpdateListener(onSelected: (SelectionStatus) -> Unit) {
    expenseTypeCheckableGroup
        .setOnCheckedChangeListener(object : NohoCheckableGroup.OnCheckedChangeListener {
          override fun onCheckedChanged(
            group: NohoCheckableGroup,
            checkedId: Int,
            previousCheckedId: Int
          ) {
            // A re-check of the already checked row is ignored, so onSelected fires only on a real
            // change.
            if (checkedId == previousCheckedId) {
              return
            }

            // Any checked id other than the two rows produces no callback.
            if (checkedId == expenseTypePersonal.id) {
              onSelected(SelectionStatus.PERSONAL)
            } else if (checkedId == expenseTypeBusiness.id) {
              onSelected(SelectionStatus.BUSINESS)
            }
          }
        })
  }

  private fun showAndResetSections() {
    // Makes the whole control visible on every update, even if it had been hidden.
    Views.setVisible(this)
    expenseTypeCheckableGroup.clearChecked()
  }
}
