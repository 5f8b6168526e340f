/*
 * Builds TransactionUpdate instances by pairing a caller-supplied Transaction with services taken
 * from Providers. The companion offers one method that builds the factory from providers and
 * another that calls the constructor directly.
 */
package com.squareup.prices.update

import com.squareup.payment.Transaction
import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.prices.service.SurchargeTaxesService

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class TransactionUpdate_Factory(
  private val surchargeTaxesService: Provider<SurchargeTaxesService>,
  private val pricingEngineAnalytics: Provider<PricingEngineAnalytics>
) {
  /**
   * Both providers are asked on every call, so the providers' own scoping decides whether
   * instances share the services.
   */
  fun `get`(transaction: Transaction): TransactionUpdate = newInstance(
      transaction, surchargeTaxesService.get(), pricingEngineAnalytics.get())

  companion object {
    @JvmStatic
    fun create(surchargeTaxesService: Provider<SurchargeTaxesService>,
        pricingEngineAnalytics: Provider<PricingEngineAnalytics>): TransactionUpdate_Factory =
        TransactionUpdate_Factory(surchargeTaxesService, pricingEngineAnalytics)

    // Takes concrete services rather than Providers, so callers of this method choose the exact
    // instances.
    @JvmStatic
    fun newInstance(
      transaction: Transaction,
      surchargeTaxesService: SurchargeTaxesService,
      pricingEngineAnalytics: PricingEngineAnalytics
    ): TransactionUpdate = TransactionUpdate(transaction, surchargeTaxesService, pricingEngineAnalytics)
  }
}
