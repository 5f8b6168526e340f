package com.squareup.papersignature.analytics

import com.squareup.analytics.event.v1.ActionEvent

/** One action event per settle from the batch tip view, with settled, skipped and quick-tip counts. */
data class SettledTipsFromBatchViewEvent(
  val filtered_transactions: Boolean,
  val num_transactions_settled: Int,
  val num_transactions_not_settled: Int,
  val num_transactions_removed: Int,
  val quick_tip_options_not_used_count: Int,
  val quick_tip_options_used_count: Int,
  val sort_order: String,
) : ActionEvent(SettledTipsActionName.SETTLED_TIPS_FROM_BATCH_VIEW)
