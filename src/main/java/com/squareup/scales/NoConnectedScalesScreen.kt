package com.squareup.scales

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering for when there are no connected scales.
 */
data class NoConnectedScalesScreen(
  val onBackPressed: () -> Unit
) : LayerRendering
