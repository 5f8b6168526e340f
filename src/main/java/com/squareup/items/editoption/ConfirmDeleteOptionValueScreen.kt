/*
 * Rendering for the delete-value dialog, carrying the value name and cancel/confirm callbacks.
 */
package com.squareup.items.editoption

import com.squareup.workflow.pos.legacy.LayerRendering

class ConfirmDeleteOptionValueScreen(
  val optionValueName: String,
  val onCancel: () -> Unit,
  val onConfirm: () -> Unit
) : LayerRendering
