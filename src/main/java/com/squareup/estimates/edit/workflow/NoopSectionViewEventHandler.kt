/*
 * Handler that accepts any InvoiceSectionViewEvent and ignores it, sending no action.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent

internal object NoopSectionViewEventHandler : (InvoiceSectionViewEvent) -> Unit {
  override fun invoke(event: InvoiceSectionViewEvent) {
    // no-op
  }
}
