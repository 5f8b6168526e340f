package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen shown when the user has created a duplicate option value name
 */
data class DuplicateOptionValueNameScreen(
  val onConfirm: () -> Unit
) : LayerRendering
