package com.squareup.invoices.analytics

import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType

/**
 * Invoices: View Invoices Plus Upsell
 *
 * The Invoices Plus upsell shown for [upsellType]; its campaign name goes with the event.
 */
data class ViewInvoicesPlusUpsell(
  @Transient val upsellType: InvoicesPlusUpsellType
) : InvoicesViewEvent(
  "View Invoices Plus Upsell",
  FEATURE_INVOICES,
  mapOf("campaign_name" to upsellType.campaignName)
)
