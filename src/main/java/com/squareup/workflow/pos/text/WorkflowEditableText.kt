package com.squareup.workflow.pos.text

/**
 * Text that a workflow keeps in its state and shows in an editable field: [text] as the workflow
 * last rendered it, and [onTextChanged] to send the field's edits back. [key] tells two fields of
 * one screen apart. Equal when text and key are equal, whatever the callback.
 */
class WorkflowEditableText(
  val text: String?,
  val key: String = "",
  val onTextChanged: (String) -> Unit
) {
  override fun equals(other: Any?): Boolean =
    other is WorkflowEditableText && other.text == text && other.key == key

  override fun hashCode(): Int = 31 * (text?.hashCode() ?: 0) + key.hashCode()

  override fun toString(): String = "WorkflowEditableText(key=$key, text=$text)"
}
