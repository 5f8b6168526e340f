/*
 * Singleton click event that passes two fixed strings to InvoicesClickEvent.
 */
package com.squareup.invoices.analytics

object StartNewInvoice : InvoicesClickEvent("Start New Invoice", "Invoices")
