/*
 * Holds the confirm and cancel callbacks the delete-package confirmation dialog invokes.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class ConfirmDeletePackageData(
  val onConfirmDelete: () -> Unit,
  val onCancel: () -> Unit
): LayerRendering
