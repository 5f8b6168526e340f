/*
 * Opens the refund policy dialog step, showing the given business name, which may be null, and the
 * refund policy text.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.RefundPolicyDialog
import com.squareup.workflow1.WorkflowAction

private typealias EnterRefundPolicyDialogUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal class EnterRefundPolicyDialog(
  private val businessName: String?,
  private val refundPolicy: String
) : (EnterRefundPolicyDialogUpdater) -> Unit {

  override fun invoke(updater: EnterRefundPolicyDialogUpdater) {
    // Unlike CancelPaymentDialog, this step records no previous step, and the remaining state data
    // is copied unchanged.
    updater.state = updater.state.copy(
      orderPaymentStateStep = RefundPolicyDialog(
          businessName = businessName,
          refundPolicy = refundPolicy
      )
    )
  }
}
