package com.squareup.resourcemanagement

import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * LayerRendering for managing a resource.
 *
 * @param title The header title of the screen.
 * @param resourceName The resource name to display.
 * @param resourceDescription The resource description to display.
 * @param displayDeleteButton Whether or not to display the delete button.
 * @param onSave Called when the resource name and description should be persisted. The first
 *   argument is the resource name, the second the resource description.
 * @param onClose Called when the screen should be closed.
 * @param onDelete Called when the resource should be deleted.
 */
internal data class ManageResourceScreen(
  val title: ResourceString,
  val resourceName: WorkflowEditableText,
  val resourceDescription: WorkflowEditableText,
  val displayDeleteButton: Boolean,
  val onSave: (String, String) -> Unit,
  val onClose: () -> Unit,
  val onDelete: () -> Unit
) : LayerRendering
