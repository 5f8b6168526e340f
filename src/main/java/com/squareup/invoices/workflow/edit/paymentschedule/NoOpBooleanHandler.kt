/*
 * A single shared callback that accepts a Boolean and does nothing.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

internal object NoOpBooleanHandler : (Boolean) -> Unit {
  override fun invoke(tippingEnabled: Boolean) {
    // Intentionally ignored.
  }
}
