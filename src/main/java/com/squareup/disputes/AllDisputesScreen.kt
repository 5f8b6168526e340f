/*
 * Models the states of a screen that lists all disputes as a sealed hierarchy: loading, an error
 * with a retry callback, and loaded data with paging and selection callbacks.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.common.Money

sealed class AllDisputesScreen {
  /**
   * Declared abstract so any state's back handler can be read without matching on the subclass.
   */
  abstract val onBackFromAllDisputes: () -> Unit

  data class Loading(override val onBackFromAllDisputes: () -> Unit) : AllDisputesScreen()

  data class ErrorScreen(
    val title: String,
    val message: String,
    val onRetry: () -> Unit,
    override val onBackFromAllDisputes: () -> Unit
  ) : AllDisputesScreen()

  data class DataScreen(
    val moreType: MoreType,
    val nextCursor: Int,
    val count: Long,
    val disputed: Money,
    val unresolvedDisputes: List<DisputedPayment>,
    val resolvedDisputes: List<DisputedPayment>,
    val onLearnMoreClicked: () -> Unit,
    val onLoadMoreFromAllDisputes: (nextPageToken: Int) -> Unit,
    val onSelectDispute: (DisputedPayment) -> Unit,
    override val onBackFromAllDisputes: () -> Unit
  ) : AllDisputesScreen()
}
