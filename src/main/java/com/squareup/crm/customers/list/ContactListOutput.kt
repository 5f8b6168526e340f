/*
 * Defines what the contact list reports to its parent: a request for more contacts, or one or
 * several selected contacts.
 */
package com.squareup.crm.customers.list

import com.squareup.crm.models.customer.LiteContact

sealed class ContactListOutput<out FullContact : Any> {
  /**
   * Because the type parameter is declared out, using Nothing lets this single object serve as an
   * output for any FullContact type.
   */
  object MoreContactsRequested : ContactListOutput<Nothing>()

  /**
   * The selected contact.
   */
  data class ContactSelected<FullContact : Any>(
    val liteContact: LiteContact<FullContact>
  ) : ContactListOutput<FullContact>()

  data class MultipleContactsSelected<FullContact : Any>(
    val contacts: List<LiteContact<FullContact>>
  ) : ContactListOutput<FullContact>()
}
