package com.squareup.invoices.analytics

/**
 * Invoices: Search List
 *
 * Any search action on the Estimate List screen.
 */
object EstimatesSearchList : InvoicesClickEvent("Search List", "Estimates")
