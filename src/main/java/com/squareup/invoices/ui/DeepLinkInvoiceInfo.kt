/*
 * Pairs an invoice token with the loading strategy used to open that invoice.
 */
package com.squareup.invoices.ui

import com.squareup.invoices.detail.InvoiceLoadingStrategy

data class DeepLinkInvoiceInfo(
  val invoiceToken: String,
  val strategy: InvoiceLoadingStrategy
)
