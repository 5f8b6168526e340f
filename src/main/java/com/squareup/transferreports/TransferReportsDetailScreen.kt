/*
 * Rendering for the transfer reports detail layer, pairing report state with the callbacks the
 * view invokes.
 */
package com.squareup.transferreports

import com.squareup.workflow.pos.legacy.LayerRendering

data class TransferReportsDetailScreen(
  val content: TransferReportsDetailContent?
) : LayerRendering {
  /**
   * Holds the loader snapshot, the fee flag and the checked ButtonType, plus callbacks for back,
   * load more, view fees and check.
   */
  data class TransferReportsDetailContent(
    val reportsSnapshot: TransferReportsLoader.Snapshot,
    val feeDetailsAvailable: Boolean,
    val checkedButtonType: ButtonType,
    val onBack: () -> Unit,
    val onLoadMore: () -> Unit,
    val onViewFees: () -> Unit,
    val onCheck: (ButtonType) -> Unit
  )
}
