/*
 * Shared action labels for estimate setup-payment analytics events.
 */
package com.squareup.invoices.estimates.analytics

const val ACTION_PROMPTED_SAVE_ESTIMATE = "Save Estimate"

const val ACTION_PROMPTED_SEND_ESTIMATE = "Send Estimate"
