/*
 * Handles an entered tip. It puts the tip into the payment's request parameters, lets the workflow
 * recompute the signature behavior from them, and reports the change through the optional
 * modifyPayment callback. If the new behavior requires a signature, the flow moves to signature
 * collection with the tip amount and behavior saved; otherwise it finishes.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.CollectingSignature
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.Finished
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.RequiresSignature
import com.squareup.checkoutflow.core.tip.TipOutput
import com.squareup.workflow1.WorkflowAction

private typealias ProceedFromTipUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal class ProceedFromTip(
  private val props: OrderPaymentPostApprovedProps,
  private val tipEntered: TipOutput.TipEntered,
  private val workflow: SposOrderPaymentPostApprovedDataWorkflow
) : (ProceedFromTipUpdater) -> Unit {

  override fun invoke(updater: ProceedFromTipUpdater) {
    val currentState = updater.state

    // Marks tips as set to the entered amount on a copy of the request parameters, and props
    // themselves are not changed.
    val updatedRequestParameters =
        props.rendering.completePaymentRequestParameters.copy(
            tipDetails = TipPaymentDetails.Completed.TipsSet(tipMoney = tipEntered.amount)
        )

    val newSignatureBehavior = workflow.updateSignatureBehavior(
        previousSignatureBehavior = currentState.orderPaymentStateData.signatureBehavior,
        completePaymentRequestParameters = updatedRequestParameters,
        props = props,
        approvedAmount = currentState.orderPaymentStateData.approvedAmount
    )

    val modifyAction = props.rendering.modifyPayment
    // modifyPayment is nullable, so when it is absent the updated parameters are not sent
    // anywhere, yet the state still advances.
    modifyAction?.invoke(updatedRequestParameters)

    when (newSignatureBehavior) {
      is RequiresSignature -> {
        updater.state = currentState.copy(
            orderPaymentStateStep = CollectingSignature(
                  businessName = newSignatureBehavior.signatureEnabled.businessName,
                  refundPolicy = newSignatureBehavior.signatureEnabled.refundPolicy,
                  signature = null,
                  tipOnSignatureScreen = null
              ),
            orderPaymentStateData = currentState.orderPaymentStateData.copy(
                  tipAmount = tipEntered.amount,
                  signatureBehavior = newSignatureBehavior
              )
        )
      }
      else -> {
        // In this branch the tip amount and the recomputed signature behavior are not written to
        // the state data, and only the step changes.
        updater.state = currentState.copy(
            orderPaymentStateStep =  Finished(
                    timeoutOccurred = false,
                    signature = null
                )
        )
      }
    }
  }
}
