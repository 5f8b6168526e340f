/*
 * Workflow update that swaps the displayed glyph in the current refund state while keeping the
 * state's kind and every other field. It rebuilds the same State subclass with the new glyph, so
 * the workflow stays on the same step and only the icon changes.
 */
package com.squareup.refund

import com.squareup.glyph.GlyphTypeface
import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.refund.RealCardPresentRefundWorkflow.State.AwaitingAccountSelection
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RequestingHardwarePin
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RequestingSoftwarePin
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RetryableError
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RunningPayment
import com.squareup.refund.RealCardPresentRefundWorkflow.State.WaitingForCardRemoval
import com.squareup.workflow1.WorkflowAction

internal class GlyphUpdate(
    private val glyph: GlyphTypeface.Glyph
) : (WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) {
    val state = updater.state
    // This when is an expression with no else branch, so it must cover every State subclass;
    // adding a subclass to State requires a new branch here before it compiles.
    updater.state = when (state) {
      is RunningPayment -> {
        val runningPayment = state as RunningPayment
        RunningPayment(glyph, runningPayment.paymentSession, runningPayment.refundAccountType)
      }
      is RetryableError -> {
        // RetryableError also keeps its message resources, so the error text shown stays the same
        // after the glyph changes.
        val retryableError = state as RetryableError
        RetryableError(
            glyph,
            retryableError.paymentSession,
            retryableError.refundAccountType,
            retryableError.messageResources
        )
      }
      is WaitingForCardRemoval -> {
        val waitingForCardRemoval = state as WaitingForCardRemoval
        WaitingForCardRemoval(
            glyph,
            waitingForCardRemoval.paymentSession,
            waitingForCardRemoval.refundAccountType
        )
      }
      is RequestingSoftwarePin -> {
        // Both PIN states keep their PIN request data, so changing the glyph does not drop the
        // pending PIN request.
        val requestingSoftwarePin = state as RequestingSoftwarePin
        RequestingSoftwarePin(
            requestingSoftwarePin.pinRequestData,
            glyph,
            requestingSoftwarePin.paymentSession,
            requestingSoftwarePin.refundAccountType
        )
      }
      is RequestingHardwarePin -> {
        val requestingHardwarePin = state as RequestingHardwarePin
        RequestingHardwarePin(
            requestingHardwarePin.secureTouchPinRequestData,
            glyph,
            requestingHardwarePin.paymentSession,
            requestingHardwarePin.refundAccountType
        )
      }
      is AwaitingAccountSelection -> {
        val awaitingAccountSelection = state as AwaitingAccountSelection
        // Account selection keeps its offered account types unchanged.
        AwaitingAccountSelection(
            awaitingAccountSelection.accountTypes,
            glyph,
            awaitingAccountSelection.paymentSession,
            awaitingAccountSelection.refundAccountType
        )
      }
    }
  }
}
