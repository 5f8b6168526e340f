/*
 * Module-internal action-name strings for saving and sending an invoice.
 */
package com.squareup.invoices.analytics

internal const val ACTION_PROMPTED_SAVE_INVOICE = "Save Invoice"

internal const val ACTION_PROMPTED_SEND_INVOICE = "Send Invoice"
