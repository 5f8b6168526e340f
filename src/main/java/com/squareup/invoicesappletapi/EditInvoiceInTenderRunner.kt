package com.squareup.invoicesappletapi

/** Turns the sale being tendered into a new invoice, from the tender flow. */
interface EditInvoiceInTenderRunner {
  fun start()
}
