/*
 * Text-update callback with an empty body, so every text event is dropped.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

internal object RenderIgnoredTextUpdate : Function1<EditPaymentScheduleScreen.TextUpdatedEvent, Unit> {
  override fun invoke(event: EditPaymentScheduleScreen.TextUpdatedEvent) {}
}
