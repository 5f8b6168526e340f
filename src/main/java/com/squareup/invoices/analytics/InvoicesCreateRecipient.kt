/*
 * Singleton click event named Create Recipient, Invoices feature, no properties.
 */
package com.squareup.invoices.analytics

object InvoicesCreateRecipient : InvoicesClickEvent(
  "Create Recipient",
  FEATURE_INVOICES,
)
