package com.squareup.checkout.v2.data.cart.model

/**
 * What the printers available to checkout can do.
 */
data class PrinterCapabilities(
  val canPrintReceipts: Boolean,
  val canPrintTickets: Boolean
)
