/*
 * Models the states of editing an invoice payment schedule as a closed set of variants, each of
 * which carries the current payment request list through the shared abstract property.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest

internal sealed class EditPaymentScheduleState {
  abstract val paymentRequestList: List<PaymentRequest>

  data class Viewing(
    override val paymentRequestList: List<PaymentRequest>
  ) : EditPaymentScheduleState()

  /**
   * Nothing here checks that index lies within paymentRequestList.
   */
  data class EditingPaymentRequest(
    val index: Int,
    override val paymentRequestList: List<PaymentRequest>
  ) : EditPaymentScheduleState()

  /**
   * When an error has occurred a custom message should be able to be shown on the screen.
   */
  data class ShowingError(
    val errorTitle: String,
    val errorBody: String,
    override val paymentRequestList: List<PaymentRequest>
  ) : EditPaymentScheduleState()

  /**
   * Carries the requested toggle value and the default reminder configs along with the list.
   */
  data class CheckingInvoicesPlusStateToToggleSplitBalance(
    override val paymentRequestList: List<PaymentRequest>,
    val toggle: Boolean,
    val defaultConfigs: List<InvoiceReminderConfig>
  ) : EditPaymentScheduleState()
}
