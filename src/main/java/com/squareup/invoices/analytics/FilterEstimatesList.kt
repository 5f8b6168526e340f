package com.squareup.invoices.analytics

/**
 * Invoices: Filter Estimates List
 *
 * Touch on a specific filter on the estimates dash.
 *
 * Note: this does *not* have properties attached to it.
 */
object FilterEstimatesList :
    InvoicesClickEvent("Filter Estimates List", "Estimates")
