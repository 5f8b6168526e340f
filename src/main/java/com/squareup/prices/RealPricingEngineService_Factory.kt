/*
 * Builds RealPricingEngineService instances from seven Providers, one per constructor dependency.
 * The providers are stored unresolved, and get resolves each of them every time it is called, then
 * constructs through newInstance. The static create only wraps providers, while newInstance takes
 * already resolved values, so either path can be used on its own.
 */
package com.squareup.prices

import com.squareup.payment.Transaction
import com.squareup.prices.service.SurchargeTaxesService
import com.squareup.prices.update.OrderUpdate
import com.squareup.prices.update.TransactionUpdate
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class RealPricingEngineService_Factory(
  private val discountEngineService: Provider<DiscountEngineService>,
  private val features: Provider<Features>,
  private val surchargeTaxesService: Provider<SurchargeTaxesService>,
  private val taxEngineService: Provider<TaxEngineService>,
  private val transaction: Provider<Transaction>,
  private val orderUpdateFactory: Provider<OrderUpdate.Factory>,
  private val transactionUpdateFactory: Provider<TransactionUpdate.Factory>
) : Factory<RealPricingEngineService> {
  /**
   * Each call asks every provider for a value in constructor order and returns a fresh service;
   * nothing is cached here.
   */
  override fun get(): RealPricingEngineService {
    return newInstance(
    discountEngineService.get(), features.get(), surchargeTaxesService.get(), taxEngineService.get(), transaction.get(), orderUpdateFactory.get(), transactionUpdateFactory.get()
    )
  }

  companion object {
    /**
     * JvmStatic exposes these companion functions to Java as static methods on the factory class.
     */
    @JvmStatic
    fun create(
      discountEngineService: Provider<DiscountEngineService>,
      features: Provider<Features>,
      surchargeTaxesService: Provider<SurchargeTaxesService>,
      taxEngineService: Provider<TaxEngineService>,
      transaction: Provider<Transaction>,
      orderUpdateFactory: Provider<OrderUpdate.Factory>,
      transactionUpdateFactory: Provider<TransactionUpdate.Factory>
    ): RealPricingEngineService_Factory {
      // No provider is resolved here; resolution waits until get.
      return RealPricingEngineService_Factory(discountEngineService, features, surchargeTaxesService, taxEngineService, transaction, orderUpdateFactory, transactionUpdateFactory)
    }

    @JvmStatic
    fun newInstance(
      discountEngineService: DiscountEngineService,
      features: Features,
      surchargeTaxesService: SurchargeTaxesService,
      taxEngineService: TaxEngineService,
      transaction: Transaction,
      orderUpdateFactory: OrderUpdate.Factory,
      transactionUpdateFactory: TransactionUpdate.Factory
    ): RealPricingEngineService {
      // Arguments go to the constructor in its declared order, the two update factories last.
      return RealPricingEngineService(discountEngineService, features, surchargeTaxesService, taxEngineService, transaction, orderUpdateFactory, transactionUpdateFactory)
    }
  }
}
