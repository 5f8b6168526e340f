package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Asks the seller whether the reader being connected is the one in front of them: [title] names
 * the reader, [message] gives its serial number.
 */
data class ConnectConfirmationScreen(
  val title: String,
  val message: String,
  val onConfirmClicked: () -> Unit,
  val onWrongReaderClicked: () -> Unit
) : LayerRendering
