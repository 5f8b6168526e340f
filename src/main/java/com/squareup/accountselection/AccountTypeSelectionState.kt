/*
 * Sealed, parcelable workflow states: AccountTypeSelection shows the account type picker, and
 * BuyerLanguageSelection shows the buyer language picker.
 */
package com.squareup.accountselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Workflow state of [RealAccountTypeSelectionWorkflow].
 */
sealed class AccountTypeSelectionState : Parcelable {
  @Parcelize
  object AccountTypeSelection : AccountTypeSelectionState()
  @Parcelize
  object BuyerLanguageSelection : AccountTypeSelectionState()
}
