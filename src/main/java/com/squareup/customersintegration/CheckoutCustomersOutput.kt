/*
 * Result of the customer workflow: either Canceled, or a chosen contact plus a fromRecent flag.
 */
package com.squareup.customersintegration

import com.squareup.protos.client.rolodex.Contact

sealed class CheckoutCustomersOutput {
  object Canceled : CheckoutCustomersOutput()

  data class CustomerChosen(
    val contact: Contact,
    val fromRecent: Boolean
  ) : CheckoutCustomersOutput()
}
