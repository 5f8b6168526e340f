/*
 * Boolean callback with an empty body, so each toggle value is ignored.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

internal object RenderIgnoredToggleUpdate : Function1<Boolean, Unit> {
  override fun invoke(checked: Boolean) {}
}
