/*
 * Provides the CDP client for the point of sale's own events, built by the factory from a
 * production and a staging write key.
 */
package com.squareup.analytics.event

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/** The CDP client that the point of sale's own events are logged through. */
@Module
@ContributesTo(AppScope::class)
object PosCdpClientModule {
  private const val CDP_STAGING_KEY = "POS_CDP_STAGING_WRITE_KEY_PLACEHOLDER"
  private const val CDP_PROD_KEY = "POS_CDP_PROD_WRITE_KEY_PLACEHOLDER"

  /**
   * Scoped to AppScope, so each request for the PosCdpClient-qualified client in that scope gets
   * the same instance.
   */
  @Provides
  @SingleIn(AppScope::class)
  @PosCdpClient
  fun providePosCdpClient(factory: CdpAnalyticsFactory): CdpClient =
    factory.createClient(
        prodApiKey = CDP_PROD_KEY,
        stagingApiKey = CDP_STAGING_KEY
    )
}
