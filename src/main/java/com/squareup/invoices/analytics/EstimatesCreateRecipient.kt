package com.squareup.invoices.analytics

/**
 * Estimates: Create Recipient
 *
 * Tap to start the flow for a new estimate recipient.
 */
object EstimatesCreateRecipient :
    InvoicesClickEvent("Create Recipient", "Estimates")
