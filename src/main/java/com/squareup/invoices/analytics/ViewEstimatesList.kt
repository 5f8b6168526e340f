/*
 * Singleton view event that passes two fixed strings to InvoicesViewEvent.
 */
package com.squareup.invoices.analytics

object ViewEstimatesList : InvoicesViewEvent("View Estimates List", "Estimates")
