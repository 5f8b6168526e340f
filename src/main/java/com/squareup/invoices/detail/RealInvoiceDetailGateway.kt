/*
 * Routes a request to show an invoice's read-only detail either to a workflow bootstrap screen or
 * to the legacy gateway. The feature flag is read on every call, so a flag change applies from the
 * next request.
 */
package com.squareup.invoices.detail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.detail.legacy.LegacyInvoiceDetailGateway
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.settings.server.Features
import com.squareup.ui.main.RegisterTreeKey
import flow.Flow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealInvoiceDetailGateway @Inject constructor(
  private val features: Features,
  private val flow: Flow,
  private val legacyGateway: LegacyInvoiceDetailGateway
) : InvoiceDetailGateway {

  override fun showReadOnlyScreen(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    parent: RegisterTreeKey
  ) {
    if (features.isEnabled(Features.Feature.INVOICES_HISTORY_WORKFLOW)) {
      // Navigates with Flow to the new screen key, which carries both the display details and the
      // parent key.
      flow.set(InvoiceDetailReadOnlyBootstrapScreen(invoiceDisplayDetails, parent))
    } else {
      // With the flag off, the same arguments go unchanged to the legacy gateway.
      legacyGateway.showReadOnlyScreen(invoiceDisplayDetails, parent)
    }
  }
}
