package com.squareup.crm.models.customer

import com.squareup.protos.client.rolodex.Group

/** One field of a customer as the editor shows it: [key] names the field, [name] titles it. */
sealed class ContactAttribute {
  abstract val key: String
  abstract val name: String

  /** The customer's [groups]; null when the customer has none loaded. */
  data class GroupsAttribute(
    override val key: String,
    override val name: String,
    val groups: List<Group>?
  ) : ContactAttribute()

  /**
   * A field picked from [allValues]: one value, or several when [allowMultiple]; [selectedValues]
   * are the customer's.
   */
  data class EnumAttribute(
    override val key: String,
    override val name: String,
    val allValues: List<String>,
    val allowMultiple: Boolean,
    val selectedValues: List<String>
  ) : ContactAttribute()
}
