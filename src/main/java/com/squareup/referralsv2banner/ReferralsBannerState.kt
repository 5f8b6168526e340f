/*
 * Parcelable banner state recording only whether the referrals banner shows; hidden by default.
 */
package com.squareup.referralsv2banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ReferralsBannerState(
  val isVisible: Boolean = false
) : Parcelable
