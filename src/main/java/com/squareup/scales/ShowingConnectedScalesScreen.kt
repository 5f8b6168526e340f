package com.squareup.scales

import com.squareup.connectedscalesdata.ConnectedScale
import com.squareup.workflow.pos.legacy.LayerRendering

/** Rendering that lists the connected scales; [onBackPressed] leaves it. */
data class ShowingConnectedScalesScreen(
  val connectedScales: List<ConnectedScale>,
  val onBackPressed: () -> Unit
) : LayerRendering
