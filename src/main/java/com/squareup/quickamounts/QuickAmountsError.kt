/*
 * A parcelable failure record for amounts, with a network flag, a status and nullable set amounts.
 */
package com.squareup.quickamounts

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickAmountsError(
  val networkError: Boolean,
  val status: QuickAmountsStatus,
  val setAmounts: List<Money>?
) : Parcelable
