/*
 * Outputs the details error screen can emit: retry loading, or go back.
 */
package com.squareup.balance.activity.ui.detail.market.error

internal sealed class UnifiedActivityV2DetailsErrorResult {
  object Retry : UnifiedActivityV2DetailsErrorResult()

  object Back : UnifiedActivityV2DetailsErrorResult()
}
