/*
 * Dialog state: whether a remove-logo entry is offered, plus callbacks for each choice and cancel.
 */
package com.squareup.businessinformation.logo

import com.squareup.workflow.pos.legacy.LayerRendering

data class LogoOptionsDialog(
  val showRemove: Boolean,
  val onRemove: () -> Unit,
  val onPhotoLibrary: () -> Unit,
  val onTakePhoto: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
