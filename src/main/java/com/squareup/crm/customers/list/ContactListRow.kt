/*
 * Models the rows a contact list can show: either a contact entry with accessibility descriptions
 * and a selection callback, or a progress spinner.
 */
package com.squareup.crm.customers.list

internal sealed class ContactListRow {

  data class ContactListEntryRow(
    val contactListEntry: ContactListEntry,
    val displayNameAccessibilityContentDescription: String,
    val contactInfoAccessibilityContentDescription: String,
    val onContactSelected: () -> Unit
  ) : ContactListRow()

  object ProgressSpinnerRow : ContactListRow()
}
