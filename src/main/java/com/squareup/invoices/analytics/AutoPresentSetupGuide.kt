package com.squareup.invoices.analytics

/**
 * Invoices: Auto Present Setup Guide
 *
 * Signal that the setup guide is being shown automatically.
 */
object AutoPresentSetupGuide : InvoicesClickEvent("Auto Present Setup Guide", "Invoices")
