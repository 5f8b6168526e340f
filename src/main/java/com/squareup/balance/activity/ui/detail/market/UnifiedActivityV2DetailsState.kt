/*
 * Holds the detail screen's three states: loading, load failure, and loaded details. Only the
 * loaded state carries data, and every state is Parcelable so it can be saved and restored.
 */
package com.squareup.balance.activity.ui.detail.market

import android.os.Parcelable

import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details

import kotlinx.parcelize.Parcelize

internal sealed class UnifiedActivityV2DetailsState : Parcelable {

  @Parcelize
  object FetchingDetails : UnifiedActivityV2DetailsState()

  @Parcelize
  object DisplayingFetchingError : UnifiedActivityV2DetailsState()

  @Parcelize
  data class DisplayingDetails(
    val details: UnifiedActivityV2Details,
  ) : UnifiedActivityV2DetailsState()
}
