/*
 * Singleton view event that passes two fixed strings to InvoicesViewEvent.
 */
package com.squareup.invoices.analytics

object ViewEstimateDetails : InvoicesViewEvent("View Estimate Details", "Estimates")
