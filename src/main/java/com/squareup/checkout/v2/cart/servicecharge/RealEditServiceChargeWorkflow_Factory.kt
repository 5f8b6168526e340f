/*
 * Builds RealEditServiceChargeWorkflow instances for Dagger from three providers: one for the
 * surcharge taxes service, one for the transaction wrapper and one for the feature flags. get asks
 * each provider for a value at call time and passes the values to newInstance, so every call
 * builds a fresh workflow.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.prices.service.SurchargeTaxesService
import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class RealEditServiceChargeWorkflow_Factory(
  private val surchargeTaxesService: Provider<SurchargeTaxesService>,
  private val transactionWrapper: Provider<TransactionWrapper>,
  private val features: Provider<Features>
) : Factory<RealEditServiceChargeWorkflow> {
  override fun `get`(): RealEditServiceChargeWorkflow = newInstance(
      surchargeTaxesService.get(), transactionWrapper.get(), features.get())

  /**
   * create only wraps the providers and resolves none of them, while newInstance lets a caller
   * that already holds the three values skip the providers entirely.
   */
  companion object {
    @JvmStatic
    fun create(
      surchargeTaxesService: Provider<SurchargeTaxesService>,
      transactionWrapper: Provider<TransactionWrapper>,
      features: Provider<Features>
    ): RealEditServiceChargeWorkflow_Factory = RealEditServiceChargeWorkflow_Factory(
        surchargeTaxesService, transactionWrapper, features)

    @JvmStatic
    fun newInstance(
      surchargeTaxesService: SurchargeTaxesService,
      transactionWrapper: TransactionWrapper,
      features: Features
    ): RealEditServiceChargeWorkflow = RealEditServiceChargeWorkflow(surchargeTaxesService,
        transactionWrapper, features)
  }
}
