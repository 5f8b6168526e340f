/*
 * Chooses the step that follows the partial-auth warning and rebuilds the state around it. A
 * standalone post-auth tip screen takes priority, then a required signature, and otherwise the
 * flow finishes with no timeout and no signature. The approved amount, tip amount and signature
 * behavior are carried over unchanged from the current state.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.CollectingSignature
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.CollectingTip
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.Finished
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.RequiresSignature
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior
import com.squareup.workflow1.WorkflowAction

private typealias ProceedFromPartialAuthWarningUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal class ProceedFromPartialAuthWarning(private val tipBehavior: SposTipBehavior) : (ProceedFromPartialAuthWarningUpdater) -> Unit {
  override fun invoke(updater: ProceedFromPartialAuthWarningUpdater) {
    val signatureBehavior = updater.state.orderPaymentStateData.signatureBehavior
    val behavior = tipBehavior
    // The order of the branches matters: with StandalonePostAuthTipScreen the tip step is chosen
    // even when a signature is required.
    val newStateStep = when {
      behavior is PaymentApprovedTipBehavior.StandalonePostAuthTipScreen -> {
        CollectingTip(
            tipEnabled = behavior.tipsEnabled
        )
      }
      signatureBehavior is RequiresSignature -> {
        // Only TipOnSignatureScreen is passed on to the signature step, and any other tip behavior
        // becomes null through the safe cast.
        CollectingSignature(
            businessName = signatureBehavior.signatureEnabled.businessName,
            refundPolicy = signatureBehavior.signatureEnabled.refundPolicy,
            signature = null,
            tipOnSignatureScreen = behavior as? PaymentApprovedTipBehavior.TipOnSignatureScreen
        )
      }
      else -> {
        Finished(
            timeoutOccurred = false,
            signature = null
        )
      }
    }

    val newSignatureBehavior = signatureBehavior
    val newTipAmount = updater.state.orderPaymentStateData.tipAmount
        val newApprovedAmount = updater.state.orderPaymentStateData.approvedAmount

    // Builds a fresh state from the new step and the same three data values.
    updater.state =
        OrderPaymentPostApprovedState(newStateStep,
            OrderPaymentPostApprovedData(newApprovedAmount, newTipAmount, newSignatureBehavior))
  }
}
