package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

/**
 * Enters the cancel permission step, passing on the step stored in
 * [OrderPaymentPostApprovedStateStep.CancelPaymentDialog.previousStep], which is the step
 * before the cancel dialog was entered.
 */
internal class CancelDialogPermissionAction(
  val context: StatefulWorkflow<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput, OrderPaymentRendering>.RenderContext,
  val workflow: SposOrderPaymentPostApprovedDataWorkflow,
  val stateStep: OrderPaymentPostApprovedStateStep
) : () -> Unit {
  override fun invoke() {
    // stateStep must be CancelPaymentDialog, or the cast throws. The dialog's own step is not
    // passed on; only the step before it is.
    context.actionSink.send(
      workflow.enterCancelPermission(
        (stateStep as OrderPaymentPostApprovedStateStep.CancelPaymentDialog).previousStep
      )
    )
  }
}
