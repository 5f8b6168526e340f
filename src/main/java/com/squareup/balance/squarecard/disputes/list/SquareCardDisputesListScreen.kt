/*
 * Rendering for the disputes list that pairs display data with callbacks for switching tabs,
 * opening a dispute, loading more, refreshing and going back. As a data class, equality also
 * compares each callback.
 */
package com.squareup.balance.squarecard.disputes.list

import com.squareup.balance.squarecard.disputes.data.SquareCardDispute
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType
import com.squareup.workflow.pos.DisplayDataRenderingBase
import com.squareup.workflow.pos.legacy.LayerRendering

data class SquareCardDisputesListScreen(
  override val displayData: SquareCardDisputesListScreenData,
  val onSelectTab: (SquareCardDisputeType) -> Unit,
  val onSelectDispute: (SquareCardDispute) -> Unit,
  val onLoadMore: () -> Unit,
  val onRefresh: () -> Unit,
  val onBack: () -> Unit
) : DisplayDataRenderingBase<SquareCardDisputesListScreenData>(), LayerRendering
