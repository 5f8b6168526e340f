/*
 * Carries the line-item count and the two button callbacks the warning dialog uses.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class AddFirstPackageWarningDialog(
  val lineItemsCount: Int,
  val onIncludeItemsClicked: () -> Unit,
  val onDropItemsClicked: () -> Unit
) : LayerRendering
