package com.squareup.estimates.edit.workflow.packages.details

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Rendering for editing a package's title and description.
 */
data class EditPackageDetailsScreen(
  val title: WorkflowEditableText,
  val description: WorkflowEditableText,
  val onBack: () -> Unit,
  val onSave: () -> Unit
) : LayerRendering
