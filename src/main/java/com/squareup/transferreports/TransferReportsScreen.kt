/*
 * Defines the rendering for the transfer reports screen: an optional content block holding display
 * flags, the loader snapshot and callbacks.
 */
package com.squareup.transferreports

import com.squareup.protos.client.settlements.SettlementReportWrapper
import com.squareup.workflow.pos.legacy.LayerRendering

data class TransferReportsScreen(
  val content: TransferReportsContent?
) : LayerRendering {
  data class TransferReportsContent(
    val detailViewEnabled: Boolean,
    val showCurrentBalanceAndActiveSales: Boolean,
    val reportSnapshot: TransferReportsLoader.Snapshot =
      TransferReportsLoader.Snapshot(TransferReportsLoader.State.LOADING),
    val onBack: () -> Unit,
    val onLoadMore: () -> Unit,
    val onHelp: () -> Unit,
    val onDetail: (TransferReportsLoader.DepositType,
      settlementReport: SettlementReportWrapper?,
      settlementToken: String?) -> Unit,
    val onReload: () -> Unit
  )
}
