/*
 * Outputs of the details loading step: the fetched details, a signal that fetching failed, or a
 * request to go back.
 */
package com.squareup.balance.activity.ui.detail.market.loading

import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details

internal sealed class UnifiedActivityV2DetailsLoadingResult {
  data class DataLoaded(val unifiedActivityV2Details: UnifiedActivityV2Details) : UnifiedActivityV2DetailsLoadingResult()
  object ErrorLoadingDetails : UnifiedActivityV2DetailsLoadingResult()
  object Back : UnifiedActivityV2DetailsLoadingResult()
}
