package com.squareup.invoices.analytics.cdp

/**
 * The Invoices Plus feature an upsell is shown for; [campaignName] names it in the upsell's
 * events.
 */
sealed class InvoicesPlusUpsellType(val campaignName: String) {
  object InvoiceCustomFields : InvoicesPlusUpsellType("invoice_custom_fields")
  object PaymentSchedule : InvoicesPlusUpsellType("payment_schedule")
  object EstimateMultiPackages : InvoicesPlusUpsellType("estimate_multi_packages")
  object EstimateAutoConvert : InvoicesPlusUpsellType("estimate_auto_convert")
}
