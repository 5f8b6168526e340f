/*
 * Three screen states for balance activity details: fetching, a fetch error, or showing loaded
 * details; being Parcelable lets the workflow save and restore them through snapshots.
 */
package com.squareup.balance.activity.ui.detail.noho

import android.os.Parcelable
import com.squareup.protos.bizbank.UnifiedActivityDetails
import kotlinx.parcelize.Parcelize

sealed class BalanceActivityDetailsState : Parcelable {
  @Parcelize object FetchingBalanceActivityDetails : BalanceActivityDetailsState()
  @Parcelize object DisplayingBalanceActivityFetchingError : BalanceActivityDetailsState()

  @Parcelize data class DisplayingBalanceActivityDetails(
    val details: UnifiedActivityDetails
  ) : BalanceActivityDetailsState()
}
