/*
 * Effect that expects a ProcessOrderPayment render state. For manual card entry and swipe payments
 * only, it logs a CheckoutStarted analytics event for the Orders API, tagged with the
 * transaction's item client id.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import kotlinx.coroutines.CoroutineScope

internal class CheckoutStartedAnalyticsEffect(
  private val renderState: BillsCheckoutWorkflowState,
  private val workflow: BillsCheckoutWorkflow
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The cast throws ClassCastException for any other state, so this effect must only be built
    // from ProcessOrderPayment.
    val paymentType = (renderState as BillsCheckoutWorkflowState.ProcessOrderPayment).paymentType
    when (paymentType) {
      PaymentType.CardPresent, is PaymentType.Cash, is PaymentType.Other -> {
        /* no start event is logged for these */
      }

      is PaymentType.ManualCardEntry -> {
        workflow.analytics.logEvent(
            CheckoutflowAnalytics.CheckoutStatus(
                CheckoutflowAnalytics.CheckoutActionEvent.CheckoutStarted,
                CheckoutflowAnalytics.AnalyticsTenderType.CardNotPresent,
                CheckoutflowAnalytics.ChosenApi.Orders,
                workflow.transaction.peekItemClientId()
            )
        )
      }

      is PaymentType.Swipe -> {
        // A swipe is logged as CardPresent, whereas manual entry above is logged as
        // CardNotPresent.
        workflow.analytics.logEvent(
            CheckoutflowAnalytics.CheckoutStatus(
                CheckoutflowAnalytics.CheckoutActionEvent.CheckoutStarted,
                CheckoutflowAnalytics.AnalyticsTenderType.CardPresent,
                CheckoutflowAnalytics.ChosenApi.Orders,
                workflow.transaction.peekItemClientId()
            )
        )
      }
    }
  }
}
