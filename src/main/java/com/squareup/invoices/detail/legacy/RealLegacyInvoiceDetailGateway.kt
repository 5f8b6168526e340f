/*
 * Opens the read-only invoice detail screen for an invoice by navigating Flow to a screen key
 * built from the invoice's server id and the given parent key.
 */
package com.squareup.invoices.detail.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.ui.main.RegisterTreeKey
import flow.Flow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealLegacyInvoiceDetailGateway @Inject constructor(
  private val flow: Flow
) : LegacyInvoiceDetailGateway {
  override fun showReadOnlyScreen(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    parent: RegisterTreeKey
  ) {
    // Flow.set pushes this key, or goes back to it if an equal key is already in the history.
    flow.set(
        InvoiceDetailReadOnlyScreen(
            invoiceDisplayDetails.invoice.id_pair.server_id,
            parent
        )
    )
  }
}
