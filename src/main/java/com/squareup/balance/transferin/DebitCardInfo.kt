package com.squareup.balance.transferin

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * Card-specific info with the range of amounts allowed for adding money.
 */
@Parcelize
data class DebitCardInfo(
  val linkedCardInfo: LinkedCardInfo,
  val minAllowedAmount: Money,
  val maxAllowedAmount: Money
) : Parcelable
