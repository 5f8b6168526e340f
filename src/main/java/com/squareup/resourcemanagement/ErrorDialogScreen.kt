package com.squareup.resourcemanagement

import com.squareup.workflow.pos.legacy.LayerRendering

/** Rendering for [ErrorDialogFactory] */
data class ErrorDialogScreen(
  val title: Int,
  val message: Int,
  val onRetry: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
