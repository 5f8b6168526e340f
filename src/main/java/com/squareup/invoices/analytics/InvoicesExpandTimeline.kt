/*
 * Singleton click event named Expand Timeline, Invoices feature, no properties.
 */
package com.squareup.invoices.analytics

object InvoicesExpandTimeline : InvoicesClickEvent(
  "Expand Timeline",
  FEATURE_INVOICES
)
