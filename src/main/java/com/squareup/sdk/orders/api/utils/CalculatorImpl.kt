/*
 * Supplies one Calculator per logged-in session that delegates to an OrderCalculator using a
 * single config. Both the calculator and the config are lazy. The merchant currency and the
 * discount-quantity feature flag are therefore read on the first calculate call and kept for the
 * life of this instance, so later setting changes do not reach it.
 */
package com.squareup.sdk.orders.api.utils

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.calculator.kmp.OrderCalculationResponse
import com.squareup.calculator.kmp.OrderCalculator
import com.squareup.calculator.kmp.OrderCalculatorConfig
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.order.models.kmp.OrderBytes
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature

import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class CalculatorImpl @Inject constructor(
  accountStatusSettings: AccountStatusSettings,
  features: Features
) : Calculator {
  val calculator: OrderCalculator by lazy { OrderCalculator() }
  val config: OrderCalculatorConfig by lazy {
    OrderCalculatorConfig(
      accountStatusSettings.merchantLocationSettings.currency.value,
      features.isEnabled(Feature.ENABLE_CALCULATOR_DISCOUNT_QUANTITY)
    )
  }

  override fun calculate(order: OrderBytes): OrderCalculationResponse {
    return calculator.calculate(order, config)
  }
}
