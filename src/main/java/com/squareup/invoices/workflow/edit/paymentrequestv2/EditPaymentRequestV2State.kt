/*
 * Each state of the payment request editor carries the PaymentRequest being edited, so code can
 * reach the current request whatever the state.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2

import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails

sealed class EditPaymentRequestV2State {
  data class Viewing(
    val paymentRequest: PaymentRequest
  ) : EditPaymentRequestV2State()

  data class EditingDueDate(
    val paymentRequest: PaymentRequest,
  ) : EditPaymentRequestV2State()

  data class FetchingReminderSettings(
    val paymentRequest: PaymentRequest
  ) : EditPaymentRequestV2State()

  /**
   * Only this state also holds the invoice's automatic reminder settings, paired with the request
   * they apply to.
   */
  data class EditingReminders(
    val paymentRequest: PaymentRequest,
    val reminderSettings: UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings,
  ) : EditPaymentRequestV2State()
}
