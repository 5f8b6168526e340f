/*
 * Maps a PayCashOutput from the child cash workflow onto the matching LegacyCashOutput, and runs
 * as the body of a workflow action's updater.
 */
package com.squareup.checkoutflow.legacycash

import com.squareup.checkoutflow.core.cash.PayCashOutput
import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.workflow1.WorkflowAction

internal class ForwardOutputAction(
  private val output: PayCashOutput
) : (WorkflowAction<PayCashProps, *, LegacyCashOutput>.Updater) -> Unit {
  override fun invoke(
    thisAction: WorkflowAction<PayCashProps, *, LegacyCashOutput>.Updater
  ) {
    // Canceled maps to Canceled, and CashTendered carries its tendered amount across unchanged;
    // AmountEntered throws through error, failing the action instead of emitting output.
    when (val output = output) {
      is PayCashOutput.Canceled -> {
        thisAction.setOutput(LegacyCashOutput.Canceled)
      }
      is PayCashOutput.CashTendered -> {
        thisAction.setOutput(LegacyCashOutput.CashTendered(output.tenderedAmount))
      }
      // AmountEntered is expected to be handled before forwarding.
      is PayCashOutput.AmountEntered -> error("Unknown PayCashResult $output")
    }
  }
}
