package com.squareup.crm.groups.edit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * A group's name being typed: [isSaving] while the group is saved, [showSavingError] when the last
 * save failed; [onSave] saves it and [onClose] leaves without saving.
 */
data class EditGroupRendering(
  val groupName: WorkflowEditableText,
  val isSaving: Boolean,
  val showSavingError: Boolean,
  val onSave: () -> Unit,
  val onClose: () -> Unit
) : LayerRendering
