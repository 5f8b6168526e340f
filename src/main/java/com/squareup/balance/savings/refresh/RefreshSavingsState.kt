package com.squareup.balance.savings.refresh

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the state of the savings refresh.
 */
sealed class RefreshSavingsState : Parcelable {

  /**
   * Initial state of the refresh workflow, the state before it's foreground and starts polling the
   * data.
   */
  @Parcelize
  object Idle : RefreshSavingsState()

  /**
   * In this state, the workflow fetches the Savings accounts once to know whether there is a change
   * in the status of the Savings account.
   */
  @Parcelize
  object RefreshData : RefreshSavingsState()
}
