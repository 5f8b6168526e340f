package com.squareup.invoice.edit

import com.squareup.protos.common.CurrencyCode
import com.squareup.time.CurrentTime

/**
 * What a new invoice is built with besides its template: the currency of an empty cart, the clock
 * that dates it, and whether it is made in checkout (then the template's cart is dropped).
 */
data class InvoiceCreationContext(
  val currencyCode: CurrencyCode,
  val currentTime: CurrentTime,
  val inCheckout: Boolean
)
