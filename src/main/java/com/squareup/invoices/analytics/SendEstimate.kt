/*
 * Singleton click event named Send Estimate, filed under the Estimates feature.
 */
package com.squareup.invoices.analytics

internal object SendEstimate : InvoicesClickEvent(
  "Send Estimate",
  FEATURE_ESTIMATES
)
