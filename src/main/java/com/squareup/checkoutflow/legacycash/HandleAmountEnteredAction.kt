package com.squareup.checkoutflow.legacycash

import com.squareup.checkoutflow.core.cash.PayCashOutput
import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.workflow1.WorkflowAction

/**
 * Shows the typed cash amount's state on the buyer display; nothing is emitted to the parent.
 */
internal class HandleAmountEnteredAction(
  private val amountEntered: PayCashOutput.AmountEntered,
  private val workflow: RealCashLegacyWorkflow
) : (WorkflowAction<PayCashProps, *, LegacyCashOutput>.Updater) -> Unit {
  override fun invoke(thisAction: WorkflowAction<PayCashProps, *, LegacyCashOutput>.Updater) {
    workflow.updateX2(amountEntered.amount)
  }
}
