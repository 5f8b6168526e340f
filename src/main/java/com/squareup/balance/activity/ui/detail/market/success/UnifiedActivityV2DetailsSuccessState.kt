/*
 * Parcelable states of the success details screen, so they survive being saved and restored; both
 * states carry identical details and differ only in which view is shown.
 */
package com.squareup.balance.activity.ui.detail.market.success

import android.os.Parcelable
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details
import kotlinx.parcelize.Parcelize

internal sealed class UnifiedActivityV2DetailsSuccessState : Parcelable {
  @Parcelize
  data class DisplayingUnifiedActivityDetails(
    val details: UnifiedActivityV2Details,
  ) : UnifiedActivityV2DetailsSuccessState()

  @Parcelize
  data class DisplayingBusinessTypeSelection(
    val details: UnifiedActivityV2Details,
  ) : UnifiedActivityV2DetailsSuccessState()
}
