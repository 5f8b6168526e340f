/*
 * Parcelable state for an expense type choice: either a settled DefaultState holding the current
 * type, or UpdatingExpenseType holding the newly selected type.
 */
package com.squareup.balance.activity.ui.detail.market.success.expense

import android.os.Parcelable
import com.squareup.balance.activity.data.v2.ExpenseType
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a `when` over it can cover both states without an else branch.
 */
sealed class ExpenseTypeState : Parcelable {
  @Parcelize
  data class DefaultState(val expenseType: ExpenseType) : ExpenseTypeState()

  @Parcelize
  data class UpdatingExpenseType(val selectExpenseType: ExpenseType) : ExpenseTypeState()
}
