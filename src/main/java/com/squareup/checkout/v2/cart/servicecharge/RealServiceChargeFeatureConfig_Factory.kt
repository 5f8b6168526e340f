/*
 * Dagger factory for RealServiceChargeFeatureConfig, built from providers for feature flags and
 * the transaction wrapper. get resolves both providers on each call and builds a new config, while
 * newInstance takes the two values directly.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class RealServiceChargeFeatureConfig_Factory(
  private val features: Provider<Features>,
  private val transactionWrapper: Provider<TransactionWrapper>
) : Factory<RealServiceChargeFeatureConfig> {
  override fun `get`(): RealServiceChargeFeatureConfig = newInstance(features.get(),
      transactionWrapper.get())

  /**
   * create stores the providers without resolving them.
   */
  companion object {
    @JvmStatic
    fun create(
      features: Provider<Features>,
      transactionWrapper: Provider<TransactionWrapper>
    ): RealServiceChargeFeatureConfig_Factory = RealServiceChargeFeatureConfig_Factory(features,
        transactionWrapper)

    @JvmStatic
    fun newInstance(features: Features, transactionWrapper: TransactionWrapper):
        RealServiceChargeFeatureConfig = RealServiceChargeFeatureConfig(features, transactionWrapper)
  }
}
