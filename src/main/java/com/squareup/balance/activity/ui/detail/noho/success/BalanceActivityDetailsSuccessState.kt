/*
 * Sealed, parcelable states for the success view of one activity's details, each carrying the
 * UnifiedActivityDetails it shows. Being Parcelable through @Parcelize lets the current state be
 * written to and restored from a Parcel.
 */
package com.squareup.balance.activity.ui.detail.noho.success

import android.os.Parcelable
import com.squareup.protos.bizbank.UnifiedActivityDetails
import kotlinx.parcelize.Parcelize

sealed class BalanceActivityDetailsSuccessState : Parcelable {
  @Parcelize
  data class DisplayingBalanceActivityData(
    val details: UnifiedActivityDetails,
    val displayError: Boolean = false
  ) : BalanceActivityDetailsSuccessState()

  @Parcelize
  data class DisplayingCommunityReward(
    val details: UnifiedActivityDetails,
    val modifier: UnifiedActivityDetails.Modifier
  ) : BalanceActivityDetailsSuccessState()

  @Parcelize
  data class UpdatingDetailsCategory(
    val details: UnifiedActivityDetails,
    val isPersonal: Boolean
  ) : BalanceActivityDetailsSuccessState()
}
