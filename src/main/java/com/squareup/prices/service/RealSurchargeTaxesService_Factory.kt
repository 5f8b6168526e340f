/*
 * Creates RealSurchargeTaxesService instances for Dagger. It holds providers for the catalog
 * wrapper, the transaction wrapper and the currency code. get() resolves the first two, but it
 * passes the currency provider through unresolved, because the service constructor takes a
 * Provider.
 */
package com.squareup.prices.service

import com.squareup.prices.cogs.CogsRequestWrapper
import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.protos.common.CurrencyCode
import dagger.internal.Factory
import javax.inject.Provider

class RealSurchargeTaxesService_Factory(
  private val cogsWrapper: Provider<CogsRequestWrapper>,
  private val transactionWrapper: Provider<TransactionWrapper>,
  private val currencyCodeProvider: Provider<CurrencyCode>,
) : Factory<RealSurchargeTaxesService> {

  companion object {
    @JvmStatic
    fun create(
      cogsWrapper: Provider<CogsRequestWrapper>,
      transactionWrapper: Provider<TransactionWrapper>,
      currencyCodeProvider: Provider<CurrencyCode>,
    ): RealSurchargeTaxesService_Factory {
      // Only stores the providers and resolves none of them.
      return RealSurchargeTaxesService_Factory(
        cogsWrapper, transactionWrapper, currencyCodeProvider)
    }

    @JvmStatic
    fun newInstance(
      cogsWrapper: CogsRequestWrapper,
      transactionWrapper: TransactionWrapper,
      currencyCodeProvider: Provider<CurrencyCode>,
    ): RealSurchargeTaxesService {
      return RealSurchargeTaxesService(
        cogsWrapper, transactionWrapper, currencyCodeProvider)
    }
  }

  /**
   * Builds a new service on each call. The currency code is read only when that service's
   * constructor fills its zero field.
   */
  override fun get(): RealSurchargeTaxesService =
      newInstance(
      cogsWrapper.get(), transactionWrapper.get(), currencyCodeProvider
      )
}
