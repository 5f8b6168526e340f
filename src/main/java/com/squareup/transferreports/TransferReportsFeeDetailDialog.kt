/*
 * Layer rendering that holds the callbacks run by the fee detail dialog.
 */
package com.squareup.transferreports

import com.squareup.workflow.pos.legacy.LayerRendering

data class TransferReportsFeeDetailDialog(
  val onLearnMore: () -> Unit,
  val onDismiss: () -> Unit
) : LayerRendering
