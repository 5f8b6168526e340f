/*
 * Ends the engine successfully by emitting OrdersCheckoutEngineFinishedSuccessfullyEvent with the
 * given server order id; the state is not changed, so output is the only effect.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.WorkflowAction

internal class FinishCheckoutUpdater(
  private val serverOrderId: String
) : (WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater) -> Unit { // ktlint-disable max-line-length
  override fun invoke(
    updater: WorkflowAction<
        OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput
        >.Updater
  ) {
    updater.setOutput(
        OrdersCheckoutEngineOutput.OrdersCheckoutEngineFinishedSuccessfullyEvent(serverOrderId)
    )
  }
}
