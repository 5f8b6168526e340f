/*
 * Parcelable check deposit amount bounds plus an optional blocker from which an over-limit flag is
 * derived.
 */
package com.squareup.balance.transferin

import android.os.Parcelable

import com.squareup.protos.client.instantdeposits.EligibilityBlocker
import com.squareup.protos.common.Money
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize data class CheckDepositInfo(
  val blocker: EligibilityBlocker?,
  val minAllowedAmount: Money,
  val maxAllowedAmount: Money
) : Parcelable {
  /**
   * A null or any other blocker yields false; recomputed, not parceled.
   */
  @IgnoredOnParcel
  val isOverLimit: Boolean = blocker == EligibilityBlocker.OVER_DAILY_DEPOSIT_LIMIT ||
    blocker == EligibilityBlocker.OVER_DEPOSIT_LIMIT
}
