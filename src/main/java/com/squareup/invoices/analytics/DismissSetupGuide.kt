package com.squareup.invoices.analytics

/**
 * Invoices: Dismiss Setup Guide
 *
 * Dismissing the Setup Guide.
 */
object DismissSetupGuide : InvoicesClickEvent("Dismiss Setup Guide", "Invoices")
