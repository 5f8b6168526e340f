/*
 * Carries the inputs for drawing a contact list: the contacts, whether to group them, loading and
 * paging flags, and whether selection is allowed.
 */
package com.squareup.crm.customers.list

import com.squareup.crm.models.customer.LiteContact
import com.squareup.protos.client.rolodex.Contact

data class ContactListProps(
  val contacts: List<LiteContact<Contact>>,
  val shouldGroupContacts: Boolean,
  val showLoading: Boolean = false,
  val hasMoreContacts: Boolean = false,
  val selectionMode: SelectionMode = SelectionMode.Disabled
) {
  sealed class SelectionMode {
    object Disabled : SelectionMode()
    /**
     * Holds the tokens already selected, empty by default, and a nullable maxAllowed count.
     */
    data class Enabled(
      val selectedTokens: Set<String> = setOf(),
      val maxAllowed: Int?
    ) : SelectionMode()
  }
}
