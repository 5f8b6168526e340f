/*
 * Holds the text for one contact row; the secondary content may be null.
 */
package com.squareup.crm.customers.list

data class ContactListEntry(
  val avatarInitials: String,
  val primaryDisplayContent: String,
  val secondaryDisplayContent: String?,
)
