package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * Data gathered while confirming a tender, such as the tip amount.
 */
@Parcelize
data class OrderPaymentConfirmTenderData(
  val tipAmount: Money?
) : Parcelable
