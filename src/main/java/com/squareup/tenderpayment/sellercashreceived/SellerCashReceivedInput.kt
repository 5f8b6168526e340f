package com.squareup.tenderpayment.sellercashreceived

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * The cash part of a split payment that was just taken: [amount] went to the bill out of the
 * [tendered] cash the buyer handed over.
 */
@Parcelize
data class SellerCashReceivedInput(
  val amount: Money,
  val tendered: Money
) : Parcelable
