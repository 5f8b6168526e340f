/*
 * Provides the app-wide CdpClient tagged with @AuthenticatorCdpClient, which
 * AuthenticatorCdpLogger receives. CdpAnalyticsFactory builds the client from both a production
 * key and a staging key, and SingleIn(AppScope) keeps one instance per app scope.
 */
package com.squareup.ui.login.analytics

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object AuthenticatorCdpModule {
  /**
   * Both keys are always passed, and choosing between them is left to createClient.
   */
  private const val CDP_STAGING_KEY = "CDP_STAGING_WRITE_KEY_PLACEHOLDER"
  private const val CDP_PROD_KEY = "CDP_PROD_WRITE_KEY_PLACEHOLDER"

  @Provides
  @SingleIn(AppScope::class)
  @AuthenticatorCdpClient
  fun provideAuthenticatorCdpClient(factory: CdpAnalyticsFactory): CdpClient =
    factory.createClient(
        prodApiKey = CDP_PROD_KEY,
        stagingApiKey = CDP_STAGING_KEY
    )
}
