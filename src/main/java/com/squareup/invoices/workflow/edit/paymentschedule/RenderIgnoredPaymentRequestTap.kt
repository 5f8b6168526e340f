/*
 * Payment-request click callback with an empty body, so each click it receives is dropped.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

internal object RenderIgnoredPaymentRequestTap : Function1<EditPaymentScheduleScreen.PaymentRequestClicked, Unit> {
  override fun invoke(event: EditPaymentScheduleScreen.PaymentRequestClicked) {}
}
