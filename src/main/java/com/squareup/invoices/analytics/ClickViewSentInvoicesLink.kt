package com.squareup.invoices.analytics

/**
 * Invoices: Click View Sent Invoices Link
 *
 * Tap to view sent invoices.
 */
object ClickViewSentInvoicesLink : InvoicesClickEvent(
    page = "Invoices",
    extraPlatformValues = mapOf("SPOSaddon" to "Invoices"),
    action = "Click View Sent Invoices Link"
)
