/*
 * Singleton view event that passes two fixed strings to InvoicesViewEvent.
 */
package com.squareup.invoices.analytics

object ViewPromptIDV : InvoicesViewEvent("View Prompt IDV", "Invoices")
