/*
 * A parcelable set of referral program details, where EMPTY is a placeholder with blank strings,
 * rewardCodeId -1 and an Unknown reward type.
 */
package com.squareup.referralsv2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralProgramInfo(
  val referralUrl: String,
  val referralCodeToken: String,
  val rewardCodeId: Long,
  val rewardType: RewardType
) : Parcelable {
  companion object {
    val EMPTY =
      ReferralProgramInfo(
          referralUrl = "",
          referralCodeToken = "",
          rewardCodeId = -1L,
          rewardType = RewardType.Unknown
      )
  }
}
