/*
 * An analytics action event for tips saved from the batch view. Its fields record saved and
 * unsaved transaction counts, quick tip option usage, filtering and sort order under
 * SAVED_TIPS_FROM_BATCH_VIEW.
 */
package com.squareup.papersignature.analytics

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent

internal data class SavedTipsFromBatchViewEvent(
  val filtered_transactions: Boolean,
  val num_transactions_saved: Int,
  val num_transactions_not_saved: Int,
  val quick_tip_options_not_shown_count: Int,
  val quick_tip_options_not_used_count: Int,
  val quick_tip_options_used_count: Int,
  val sort_order: String,
) : ActionEvent(RegisterActionName.SAVED_TIPS_FROM_BATCH_VIEW)
