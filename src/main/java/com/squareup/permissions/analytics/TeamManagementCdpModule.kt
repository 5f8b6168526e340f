/*
 * Provides the CdpClient qualified by @TeamManagementCdp, which TeamManagementCdpLogger logs
 * through. CdpAnalyticsFactory builds it from a production key and a staging key.
 */
package com.squareup.permissions.analytics

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/** The CDP client that team management events are logged through. */
@Module
@ContributesTo(AppScope::class)
object TeamManagementCdpModule {
  private const val CDP_STAGING_KEY = "TEAM_MANAGEMENT_CDP_STAGING_WRITE_KEY_PLACEHOLDER"
  private const val CDP_PROD_KEY = "TEAM_MANAGEMENT_CDP_PROD_WRITE_KEY_PLACEHOLDER"

  /**
   * SingleIn(AppScope) makes every injection of this qualified client the same instance, built
   * once.
   */
  @Provides
  @SingleIn(AppScope::class)
  @TeamManagementCdp
  fun provideTeamManagementCdpClient(factory: CdpAnalyticsFactory): CdpClient =
    factory.createClient(
        prodApiKey = CDP_PROD_KEY,
        stagingApiKey = CDP_STAGING_KEY
    )
}
