package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.common.Money

/** An e-money payment of [amount] to take with a card of [brand]. */
data class EmoneyPaymentProcessingInput(
  val brand: EmoneyBrand,
  val amount: Money
)
