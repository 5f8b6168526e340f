package com.squareup.checkout.v2.data.cart.model

import android.os.Parcelable

import com.squareup.calc.constants.CalculationPhase
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * A service charge in the cart.
 */
@Parcelize
data class CartServiceCharge(
  val id: BackingId,
  val clientId: BackingId,
  val name: String,
  val amount: Money?,
  val percentage: BigDecimal?,
  val calculationPhase: CalculationPhase,
  val appliedAmount: Money,
  val selectedTaxIds: Set<String>,
  val quantity: Int = 1
) : Parcelable
