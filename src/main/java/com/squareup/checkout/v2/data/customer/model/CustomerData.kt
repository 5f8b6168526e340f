package com.squareup.checkout.v2.data.customer.model

import com.squareup.protos.client.rolodex.Contact

/** The customer added to the checkout, if any. */
sealed class CustomerData {
  object NoCustomer : CustomerData()

  data class HasCustomer(val contact: Contact) : CustomerData()
}
