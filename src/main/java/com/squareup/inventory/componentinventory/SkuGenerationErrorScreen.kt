/*
 * Holds an error message, whether a retry is offered, and the try-again and cancel callbacks as
 * one layer rendering.
 */
package com.squareup.inventory.componentinventory

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class SkuGenerationErrorScreen(
  val errorMessage: TextModel<String>,
  val isRetryable: Boolean,
  val onTryAgain: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering {

}
