package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.invoices.PaymentRequestsConfig.DEPOSIT_INSTALLMENTS
import com.squareup.invoices.PaymentRequestsConfig.INSTALLMENTS
import com.squareup.invoices.isInstallment
import com.squareup.protos.client.invoice.PaymentRequest

object PaymentScheduleWorkflowSanitizer {
  /**
   * Sanitizes the payment requests list before editing.
   *
   * - Updates the list order:
   *   - [PaymentRequestsConfig.DEPOSIT_INSTALLMENTS]: Deposit followed by installments
   * listed from soonest to latest
   *   - [PaymentRequestsConfig.INSTALLMENTS]: Installments
   * listed from soonest to latest
   *   - any other config: no change
   *
   * - Resets the `tipping_enabled` flag. If the tipping flag is enabled, it is set to true on the
   * last item of the list and false on the rest.
   */
  fun sanitize(
    paymentRequests: List<PaymentRequest>,
    isTippingEnabled: Boolean
  ): List<PaymentRequest> {
    val sanitizedList = when (PaymentRequestsConfig.fromPaymentRequests(paymentRequests)) {
      // Assumes the deposit is the first request. Only installments are sorted, then the deposit
      // is put back at index 0.
      DEPOSIT_INSTALLMENTS -> paymentRequests.first()
        .let { deposit ->
          paymentRequests.filter { paymentRequest -> paymentRequest.isInstallment() }
            .sortedBy { paymentRequest -> paymentRequest.relative_due_on }.toMutableList()
            .apply { add(0, deposit) }
        }

      // sortedBy is stable, so installments with equal relative_due_on keep their incoming order.
      INSTALLMENTS -> paymentRequests.sortedBy { paymentRequest -> paymentRequest.relative_due_on }
      else -> paymentRequests
    }

    // Tipping is set only on the last request after reordering. When disabled, existing flags are
    // returned unchanged.
    return if (isTippingEnabled) {
      sanitizedList.mapIndexed { index: Int, paymentRequest: PaymentRequest ->
        paymentRequest.newBuilder()
          .apply { tipping_enabled = index == sanitizedList.lastIndex }
          .build()
      }
    } else {
      return sanitizedList
    }
  }
}
