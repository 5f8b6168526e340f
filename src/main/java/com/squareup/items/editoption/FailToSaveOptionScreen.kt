/*
 * Layer rendering that holds two callbacks, one to retry and one to cancel.
 */
package com.squareup.items.editoption

import com.squareup.workflow.pos.legacy.LayerRendering

data class FailToSaveOptionScreen(
  val onRetry: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
