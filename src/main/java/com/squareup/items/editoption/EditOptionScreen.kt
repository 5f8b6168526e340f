/*
 * Holds everything the option editor shows: editable name fields, the current values, the field
 * for adding a value, and callbacks for cancel, done, delete and reordering values.
 */
package com.squareup.items.editoption

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * As a data class, two renderings with equal fields compare equal.
 */
data class EditOptionScreen(
  val isActionButtonEnabled: Boolean,
  val nameValue: WorkflowEditableText,
  val displayNameValue: WorkflowEditableText,
  val addedOptionValues: List<OptionValue>,
  val addNewOptionValue: WorkflowEditableText,
  val addValueId: String,
  val isNewOptionSet: Boolean,
  val shouldShowDeleteButton: Boolean,
  val onCancel: () -> Unit,
  val onDone: () -> Unit,
  val onDelete: () -> Unit,
  val onDeleteValue: (id: String) -> Unit,
  val onReorderValues: (from: Int, to: Int) -> Unit
) : LayerRendering {
  // At most 250 values can be added to an option.
  val hasReachedOptionValueNumberLimit =
    addedOptionValues.size >= 250
}
