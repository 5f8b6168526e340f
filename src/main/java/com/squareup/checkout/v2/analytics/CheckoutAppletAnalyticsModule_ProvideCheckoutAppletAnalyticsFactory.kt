/*
 * Dagger factory for the module's analytics binding. Each get call pulls the configuration and the
 * real implementation from their providers and passes them to the module's provider method. The
 * result is wrapped in a null check.
 */
package com.squareup.checkout.v2.analytics

import com.squareup.rootcontainer.RootContainerConfiguration

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class CheckoutAppletAnalyticsModule_ProvideCheckoutAppletAnalyticsFactory(
  private val config: Provider<RootContainerConfiguration>,
  private val realCheckoutAppletAnalytics: Provider<RealCheckoutAppletAnalytics>
) : Factory<CheckoutAppletAnalytics> {

  public override fun `get`(): CheckoutAppletAnalytics {
    // Both providers are queried on every call, so the real implementation is obtained even when
    // the no-op object is returned.
    return provideCheckoutAppletAnalytics(config.`get`(), realCheckoutAppletAnalytics.`get`())
  }

  public companion object {
    @JvmStatic
    public fun create(config: Provider<RootContainerConfiguration>,
        realCheckoutAppletAnalytics: Provider<RealCheckoutAppletAnalytics>):
        CheckoutAppletAnalyticsModule_ProvideCheckoutAppletAnalyticsFactory = CheckoutAppletAnalyticsModule_ProvideCheckoutAppletAnalyticsFactory(config, realCheckoutAppletAnalytics)

    @JvmStatic
    public fun provideCheckoutAppletAnalytics(config: RootContainerConfiguration,
        realCheckoutAppletAnalytics: RealCheckoutAppletAnalytics): CheckoutAppletAnalytics =
        Preconditions.checkNotNull(CheckoutAppletAnalyticsModule.provideCheckoutAppletAnalytics(config, realCheckoutAppletAnalytics), "Cannot return null from a non-@Nullable @Provides method")
  }
}
