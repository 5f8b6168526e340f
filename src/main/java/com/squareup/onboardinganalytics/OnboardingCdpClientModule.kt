/*
 * Provides a single app-scoped CdpClient under the OnboardingCdpClient qualifier, built by passing
 * a production key and a staging key to CdpAnalyticsFactory.
 */
package com.squareup.onboardinganalytics

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object OnboardingCdpClientModule {
  private const val PRODUCTION_KEY = "YOUR_PRODUCTION_CDP_KEY"

  private const val STAGING_KEY = "YOUR_STAGING_CDP_KEY"

  /**
   * Argument order matters: createClient gets the production key first and the staging key second.
   */
  @Provides
  @SingleIn(AppScope::class)
  @OnboardingCdpClient
  fun provideOnboardingCdpClient(factory: CdpAnalyticsFactory): CdpClient =
    factory.createClient(
      PRODUCTION_KEY,
      STAGING_KEY
    )
}
