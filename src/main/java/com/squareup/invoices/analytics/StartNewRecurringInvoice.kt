/*
 * Singleton click event that passes two fixed strings to InvoicesClickEvent.
 */
package com.squareup.invoices.analytics

object StartNewRecurringInvoice : InvoicesClickEvent("Start New Recurring Invoice", "Invoices")
