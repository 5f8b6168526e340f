/*
 * Describes the recent-activity layer as immutable data: a load state, optional activity content
 * made of rows, and two click callbacks. Each row's wrapper and deposit type have the same types
 * as the single-activity callback's arguments.
 */
package com.squareup.ui.balance.recentactivity

import androidx.annotation.StringRes
import com.squareup.balance.activity.data.MerchantImage
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.protos.client.settlements.SettlementReportWrapper
import com.squareup.transferreports.TransferReportsLoader
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * recentActivity is nullable independently of recentActivityState, so no content can appear with
 * any state; the view-all callback takes no arguments.
 */
data class BalanceRecentActivityScreen(
  val merchantImageHelper: MerchantImageHelper,
  val recentActivityState: RecentActivityState,
  val recentActivity: RecentActivity?,
  val onViewAllActivityClicked: () -> Unit,
  val onSingleActivityClicked: (SettlementReportWrapper, TransferReportsLoader.DepositType?) -> Unit
) : LayerRendering {

  enum class RecentActivityState {
    LOADING,
    SUCCESS,
    FAILURE,
  }

  /**
   * title and emptyMessage hold string resource IDs, not text.
   */
  data class RecentActivity(
    @StringRes val title: Int,
    @StringRes val emptyMessage: Int,
    val rows: List<RecentActivityRow>
  )

  /**
   * wrapper is nullable here but required by onSingleActivityClicked, so a row without one has
   * nothing to pass.
   */
  data class RecentActivityRow(
    val merchantImage: MerchantImage?,
    val title: TextModel<String>,
    val subtitle: TextModel<CharSequence>?,
    val value: CharSequence,
    val subValue: CharSequence?,
    val applyPositiveAmountDecorator: Boolean,
    val wrapper: SettlementReportWrapper?,
    val depositType: TransferReportsLoader.DepositType?
  )
}
