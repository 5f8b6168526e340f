/*
 * Turns each swipe event reported by the reader into one workflow action for the payment engine,
 * after logging the event at debug level. The render context captured at construction is the
 * receiver for building that action. The fallback type given to the constructor is passed into
 * both outcomes.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.SwipeEvent
import com.squareup.cdx.payment.SwipeEvent.SuccessfulSwipe
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.FailedSwipe
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import logcat.LogPriority
import logcat.logcat

internal class ListenForSwipeEventsHandler(
  context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext,
  private val fallbackType: CreatePaymentParameters.FallbackType,
  private val engine: RealPaymentEngine) : (SwipeEvent) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  private val renderContext = context

  override fun invoke(swipeEvent: SwipeEvent) : WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    renderContext.apply {
      logcat(LogPriority.DEBUG) { "Swipe message from reader: $swipeEvent" }
      // A successful swipe goes straight to authorization. A failed
      // swipe shows a retryable error and does not end the payment.
      return when (swipeEvent) {
        is SuccessfulSwipe -> swipeReceived(swipeEvent, fallbackType)
        // FailedSwipe here is the WaitingForReaderInput reason, not the SwipeEvent case being
        // matched. It carries the handler's fallback type into the error state.
        SwipeEvent.FailedSwipe -> showRetryableReaderError(FailedSwipe(fallbackType))
      }
    }
  }
}
