package com.squareup.ui.crm.edit

import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * One row of the customer editor's form, for one field of the customer: [key] is the field's key,
 * and [id], made from it, names the row across renderings.
 */
sealed class EditCustomerRow {
  abstract val key: String

  /** The row's stable id: the same for the same key in every rendering. */
  val id: Long get() = key.hashCode().toLong()

  /** A switch titled [title], on when [value]. */
  data class BooleanRow(
    override val key: String,
    val title: String,
    val value: Boolean,
    val onValueChanged: (Boolean) -> Unit
  ) : EditCustomerRow()

  /** An email address field. */
  data class EmailRow(
    override val key: String,
    val title: String,
    val email: WorkflowEditableText
  ) : EditCustomerRow()

  /** The two name fields side by side: [firstName] under [firstTitle], [secondName] under [secondTitle]. */
  data class NameRow(
    override val key: String,
    val firstTitle: String,
    val firstName: WorkflowEditableText,
    val secondTitle: String,
    val secondName: WorkflowEditableText
  ) : EditCustomerRow()

  /** A one-line text field. */
  data class TextRow(
    override val key: String,
    val title: String,
    val text: WorkflowEditableText
  ) : EditCustomerRow()

  /** A text field of several lines. */
  data class MultilineTextRow(
    override val key: String,
    val title: String,
    val text: WorkflowEditableText
  ) : EditCustomerRow()

  /** A number field. */
  data class NumberRow(
    override val key: String,
    val title: String,
    val value: WorkflowEditableText
  ) : EditCustomerRow()

  /** A field of values picked from a list; [selected] are shown, a tap ([onClick]) picks. */
  data class EnumRow(
    override val key: String,
    val title: String,
    val selected: List<String>,
    val onClick: () -> Unit
  ) : EditCustomerRow()

  /** The customer's [groups] by name; a tap ([onClick]) picks them. */
  data class GroupsRow(
    override val key: String,
    val title: String,
    val groups: List<String>,
    val onClick: () -> Unit
  ) : EditCustomerRow()

  /** The address, edited in the child workflow's [rendering]. */
  data class AddressRow(
    override val key: String,
    val title: String,
    val rendering: Any
  ) : EditCustomerRow()

  /** A date, shown as [value] (empty when null); a tap ([onClick]) picks it. */
  data class DateRow(
    override val key: String,
    val title: String,
    val value: String?,
    val onClick: () -> Unit
  ) : EditCustomerRow()

  /** The phone number, edited in the child workflow's [rendering]. */
  data class PhoneRow(
    override val key: String,
    val title: String,
    val rendering: Any
  ) : EditCustomerRow()

  /** A button that fills the form from the device's contact book. */
  data class ContactBookRow(
    override val key: String,
    val title: String,
    val onClick: () -> Unit
  ) : EditCustomerRow()
}
