/*
 * Dagger module in the logged-in scope that binds CheckoutAppletAnalytics to the real
 * implementation only when app refresh is enabled in the root container configuration, and to the
 * no-op object otherwise.
 */
package com.squareup.checkout.v2.analytics

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.rootcontainer.RootContainerConfiguration

import dagger.Module
import dagger.Provides

/**
 * Root module where implementers can inject real or no-op implementation of
 * `CheckoutAppletAnalytics`.
 */
@Module
@ContributesTo(LoggedInScope::class)
object CheckoutAppletAnalyticsModule {
  @Provides
  fun provideCheckoutAppletAnalytics(
    config: RootContainerConfiguration,
    realCheckoutAppletAnalytics: RealCheckoutAppletAnalytics
  ): CheckoutAppletAnalytics =
    if (config.isAppRefreshEnabled) realCheckoutAppletAnalytics else NoOpCheckoutAppletAnalytics
}
