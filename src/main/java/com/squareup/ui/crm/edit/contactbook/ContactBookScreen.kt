package com.squareup.ui.crm.edit.contactbook

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The device's contact book, to fill the customer editor from: the [contacts] that match the
 * [searchText], one tap picking one. [state] tells whether they are still being read, could not
 * be read, or are shown.
 */
data class ContactBookScreen(
  val searchText: WorkflowEditableText,
  val contacts: List<ContactRow>,
  val state: State,
  val onBack: () -> Unit
) : LayerRendering {

  /** One contact: its [name] and a [detail] (a phone number or email address) when it has one. */
  data class ContactRow(
    val name: String,
    val detail: String?,
    val onClick: () -> Unit
  )

  /** How far reading the contact book has come. */
  enum class State {
    LOADING,
    ERROR,
    LOADED
  }
}
