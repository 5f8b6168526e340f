package com.squareup.invoices.detail

/**
 * When the detail loads its invoice: at once, or after a delay that gives the server time to
 * take in a change just made to it.
 */
enum class InvoiceLoadingStrategy {
  NO_DELAY,
  DELAY
}
