package com.squareup.items.editoption

import com.squareup.workflow.pos.text.WorkflowEditableText

/** Represents an option value. */
data class OptionValue(
  /** The ID of this option value. */
  val id: String,
  /** The text of the value. */
  val nameValue: WorkflowEditableText,
  /** Whether this value would introduce a duplicate in its option set. */
  val isDuplicate: Boolean
)
