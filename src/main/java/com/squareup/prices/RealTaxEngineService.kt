/*
 * Answers tax queries through the COGS request wrapper. It does so only when the account's tax
 * engine is enabled and the wrapper is ready; otherwise it returns empty results without calling
 * the wrapper.
 */
package com.squareup.prices

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.payment.Order
import com.squareup.prices.cogs.CogsRequestWrapper
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealTaxEngineService @Inject constructor(
  private val cogsWrapper: CogsRequestWrapper,
  private val settings: AccountStatusSettings
) : TaxEngineService {

  /**
   * This value is recomputed on every read, so a change in settings or readiness takes effect on
   * the next call.
   */
  private val isEnabled : Boolean
    get() = settings.getTaxSettings().isTaxEngineEnabled && cogsWrapper.isReady()

  override suspend fun searchTaxes(order: Order): TaxEngineServiceResult {
    return if (!isEnabled) {
      // The disabled path still returns the order with a null result, so callers receive the same
      // result type either way.
      TaxEngineServiceResult(order, null)
    } else {
      val result = cogsWrapper.fetchTaxEngineResult(order)
      TaxEngineServiceResult(order, result)
    }
  }

  override suspend fun fetchDefaultTaxIds(productIds: Set<String>): Set<String> {
    return if (!isEnabled) emptySet()
    else cogsWrapper.fetchDefaultTaxIds(productIds)
  }

}
