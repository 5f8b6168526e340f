/*
 * Results from the details activity child; the success workflow forwards Back and GoToTransaction,
 * and uses DisplayingBusinessTypeSelection to switch screens.
 */
package com.squareup.balance.activity.ui.detail.market.success.activity

import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details

sealed class UnifiedActivityDetailActivityResult {
  object Back : UnifiedActivityDetailActivityResult()
  data class DisplayingBusinessTypeSelection(val details: UnifiedActivityV2Details) : UnifiedActivityDetailActivityResult()
  data class GoToTransaction(val transactionId: String) : UnifiedActivityDetailActivityResult()
}
