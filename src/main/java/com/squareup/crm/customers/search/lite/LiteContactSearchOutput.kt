package com.squareup.crm.customers.search.lite

import com.squareup.protos.client.rolodex.Contact

/**
 * Result of the lite contact search: a selected contact, or cancellation.
 */
sealed class LiteContactSearchOutput {
  /**
   * Sent when a contact is selected.
   */
  data class ContactSelected(val contact: Contact) : LiteContactSearchOutput()

  /**
   * Sent when the search is canceled.
   */
  object Canceled : LiteContactSearchOutput()
}
