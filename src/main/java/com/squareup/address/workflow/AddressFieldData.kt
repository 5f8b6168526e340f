package com.squareup.address.workflow

import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * One field of the address form: its text, edited through [editableText], and whether the form's
 * error shows under it.
 */
data class AddressFieldData(
  val editableText: WorkflowEditableText,
  val shouldShowError: Boolean = false
)
