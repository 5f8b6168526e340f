/*
 * Two-Boolean callback with an empty body, so both values are ignored.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

internal object RenderIgnoredToggleFlags : Function2<Boolean, Boolean, Unit> {
  override fun invoke(
    first: Boolean,
    second: Boolean
  ) {}
}
