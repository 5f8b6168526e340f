/*
 * Creates OrderUpdate instances: the order is supplied on each call, while the surcharge taxes
 * service and the analytics come from providers. get fetches both from their providers every time
 * and passes them with the order to newInstance, which calls the constructor directly. create only
 * wraps the two providers.
 */
package com.squareup.prices.update

import com.squareup.payment.Order
import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.prices.service.SurchargeTaxesService
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderUpdate_Factory(
  private val surchargeTaxesService: Provider<SurchargeTaxesService>,
  private val pricingEngineAnalytics: Provider<PricingEngineAnalytics>,
) {
  fun get(order: Order): OrderUpdate =
      newInstance(order, surchargeTaxesService.get(), pricingEngineAnalytics.get())

  companion object {
    @JvmStatic
    fun create(
      surchargeTaxesService: Provider<SurchargeTaxesService>,
      pricingEngineAnalytics: Provider<PricingEngineAnalytics>,
    ): OrderUpdate_Factory = OrderUpdate_Factory(surchargeTaxesService, pricingEngineAnalytics)

    @JvmStatic
    fun newInstance(
      order: Order,
      surchargeTaxesService: SurchargeTaxesService,
      pricingEngineAnalytics: PricingEngineAnalytics,
    ): OrderUpdate = OrderUpdate(order, surchargeTaxesService, pricingEngineAnalytics)
  }
}
