package com.squareup.checkoutflow.selecttender

import com.squareup.workflow.pos.legacy.LayerRendering

/** The tender selection: one row per tender, the split tender button and the close button. */
data class SelectTenderScreen(
  val rows: List<TenderRow>,
  val canSplitTender: Boolean,
  val onSplitTender: () -> Unit,
  val onClose: () -> Unit
) : LayerRendering {
  /** A tender's row: its title, the value shown beside it, and whether it can be tapped. */
  data class TenderRow(
    val title: String,
    val value: String?,
    val isEnabled: Boolean,
    val onClick: () -> Unit
  )
}
