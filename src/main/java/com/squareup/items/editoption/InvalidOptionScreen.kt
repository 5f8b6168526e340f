/*
 * Dialog rendering for an InvalidOption state, with a callback for its confirm button.
 */
package com.squareup.items.editoption

import com.squareup.items.editoption.EditOptionState.InvalidOption
import com.squareup.workflow.pos.legacy.LayerRendering

data class InvalidOptionScreen(
  val state: InvalidOption,
  val onConfirm: () -> Unit
) : LayerRendering
