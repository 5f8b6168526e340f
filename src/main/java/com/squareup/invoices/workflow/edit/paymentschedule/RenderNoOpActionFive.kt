/*
 * No-argument callback with an empty body, so calling it has no effect.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

internal object RenderNoOpActionFive : Function0<Unit> {
  override fun invoke() {}
}
