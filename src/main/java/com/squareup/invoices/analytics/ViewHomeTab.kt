/*
 * Singleton view event that passes two fixed strings to InvoicesViewEvent.
 */
package com.squareup.invoices.analytics

object ViewHomeTab : InvoicesViewEvent("View Home Tab", "Invoices")
