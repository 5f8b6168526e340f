/*
 * Pairs the current confirm-tender step with its data so both can be parcelled together.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPaymentConfirmTenderState(
  val orderPaymentStateStep: OrderPaymentConfirmTenderStateStep,
  val orderPaymentStateData: OrderPaymentConfirmTenderData
) : Parcelable
