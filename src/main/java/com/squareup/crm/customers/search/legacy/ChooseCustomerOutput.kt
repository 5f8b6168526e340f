package com.squareup.crm.customers.search.legacy

import com.squareup.protos.client.rolodex.Contact

/** How the customer chooser ends. */
sealed class ChooseCustomerOutput {
  /** The chooser was closed without a customer. */
  object Canceled : ChooseCustomerOutput()

  /** [contact] was chosen; [fromRecent] when it was picked from the recent customers (no search). */
  data class CustomerChosen(
    val contact: Contact,
    val fromRecent: Boolean
  ) : ChooseCustomerOutput()
}
