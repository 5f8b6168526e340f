package com.squareup.invoices.analytics

/**
 * Invoices: Delete Recurring Invoice Series
 *
 * Tapped to confirm deletion of a recurring series.
 */
object DeleteRecurringInvoiceSeries : InvoicesClickEvent(
    "Delete Recurring Invoice Series", "Invoices"
)
