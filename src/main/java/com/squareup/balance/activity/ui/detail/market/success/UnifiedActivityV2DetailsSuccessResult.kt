/*
 * Outcomes the success details screen can report to its parent: go back, reload the data, or open
 * a transaction identified by its id string.
 */
package com.squareup.balance.activity.ui.detail.market.success

internal sealed class UnifiedActivityV2DetailsSuccessResult {
  object Back : UnifiedActivityV2DetailsSuccessResult()
  object RefreshData : UnifiedActivityV2DetailsSuccessResult()
  data class GoToTransaction(val transactionId: String) : UnifiedActivityV2DetailsSuccessResult()
}
