/*
 * Singleton view event that passes two fixed strings to InvoicesViewEvent.
 */
package com.squareup.invoices.analytics

object ViewMoreMenu : InvoicesViewEvent("View More Menu", "Invoices")
