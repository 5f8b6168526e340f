/*
 * Holds the callbacks for the unsaved-changes dialog's discard and resume buttons.
 */
package com.squareup.rulebasedtaxes.list.popup

import com.squareup.workflow.pos.legacy.LayerRendering

data class UnsavedChangesPopupScreen(
  val onDiscard: () -> Unit,
  val onResume: () -> Unit
) : LayerRendering
