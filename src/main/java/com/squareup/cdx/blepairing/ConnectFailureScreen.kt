package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.legacy.LayerRendering

/** Tells the seller that the reader could not be paired; [message] names the reader. */
data class ConnectFailureScreen(
  val message: String,
  val onDismissClicked: () -> Unit
) : LayerRendering
