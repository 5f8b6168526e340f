package com.squareup.invoices

import com.squareup.protos.client.bills.Cart

/** Cart checks shared by the invoice and estimate details. */
object InvoiceCartUtils {
  /** True when there is no cart or it holds no items, so there are no line items to show. */
  @JvmStatic fun isEmpty(cart: Cart?): Boolean = cart?.line_items?.itemization.isNullOrEmpty()
}
