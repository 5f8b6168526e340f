/*
 * Rendering for the dispute detail screen, pairing its display data with callbacks for selecting a
 * row, refreshing and going back.
 */
package com.squareup.balance.squarecard.disputes.detail

import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.legacy.LayerRendering

data class SquareCardDisputesDetailScreen(
  override val displayData: SquareCardDisputesDetailScreenData,
  val onSelectDisputeEvent: (SquareCardDisputeRow) -> Unit,
  val onRefresh: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering, DisplayDataRendering<SquareCardDisputesDetailScreenData>
