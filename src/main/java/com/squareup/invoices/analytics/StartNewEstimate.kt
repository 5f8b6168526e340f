/*
 * Singleton click event that passes two fixed strings to InvoicesClickEvent.
 */
package com.squareup.invoices.analytics

object StartNewEstimate : InvoicesClickEvent("Start New Estimate", "Estimates")
