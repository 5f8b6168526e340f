/*
 * Inside an action's updater, sends the engine a complete-payment request carrying the tip chosen
 * on the signature screen.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.protos.common.Money
import com.squareup.workflow1.WorkflowAction

internal class UpdateTipFromSignatureAction(
  val tipMoney: Money?
) : (WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater
  ): Unit = with(action) {
    // A tip such as 200 becomes TipsSet(200); a null tip marks tipping incomplete.
    val tipPaymentDetails = tipMoney?.let { TipPaymentDetails.Completed.TipsSet(it) }
      ?: TipPaymentDetails.TippingIncomplete

    val newPaymentRequest =
      props.rendering.completePaymentRequestParameters
        .copy(tipPaymentDetails)

    // With no modifyPayment callback nothing is sent; state is left to the caller.
    props.rendering.modifyPayment?.invoke(newPaymentRequest)
  }
}
