package com.squareup.balance.savings

import android.os.Parcelable
import com.squareup.balance.savings.data.SavingsAccount
import kotlinx.parcelize.Parcelize

/**
 * State transitions within the workflow as it's running.
 */
internal sealed class SavingsWorkflowState : Parcelable {

  /** Loading savings accounts to display */
  @Parcelize
  internal object Loading : SavingsWorkflowState()

  /** Displaying a list of savings accounts */
  @Parcelize
  internal data class DisplayingSavings(val accounts: List<SavingsAccount>) : SavingsWorkflowState()

  /**
   * Failure state with no payload, so nothing about the cause is kept when the state is parcelled.
   */
  @Parcelize
  internal object Error : SavingsWorkflowState()
}
