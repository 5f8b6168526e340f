package com.squareup.checkout

import com.squareup.calc.constants.CalculationPhase
import com.squareup.protos.common.Money
import java.math.BigDecimal

/**
 * A service charge of the cart as a split ticket shows it: its id and name, its flat amount or
 * percentage, the phase it applies in, the amount it came to and the ids of the taxes on it.
 */
data class CartServiceCharge(
  val id: String,
  val name: String?,
  val amount: Money?,
  val percentage: BigDecimal?,
  val phase: CalculationPhase,
  val appliedAmount: Money,
  val taxIds: Set<String>
)
