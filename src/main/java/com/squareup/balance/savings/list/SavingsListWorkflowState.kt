package com.squareup.balance.savings.list

import android.os.Parcelable
import com.squareup.balance.savings.data.SavingsAccount
import kotlinx.parcelize.Parcelize

/**
 * States of the savings list workflow.
 */
sealed class SavingsListWorkflowState : Parcelable {

  abstract val accounts: List<SavingsAccount>

  /** Lists the savings accounts. */
  @Parcelize
  data class ListSavingsAccounts(override val accounts: List<SavingsAccount>) :
    SavingsListWorkflowState()

  /**
   * Opens the dashboard for [accounts]; [openUrlWorkerKey] is the key of the worker that opens it.
   */
  @Parcelize
  data class OpenDashboard(
    override val accounts: List<SavingsAccount>,
    val openUrlWorkerKey: String
  ) : SavingsListWorkflowState()
}
