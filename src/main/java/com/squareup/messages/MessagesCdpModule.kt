/*
 * Dagger module contributed to the app scope that provides one CdpClient, qualified as
 * @MessagesCdpClient and built by CdpAnalyticsFactory from both a production and a staging API
 * key.
 */
package com.squareup.messages

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.messages.cdp.MessagesCdpClient

import dagger.Provides

@ContributesTo(AppScope::class)
@dagger.Module
object MessagesCdpModule {

  private const val PRODUCTION_API_KEY = "<PRODUCTION_CDP_API_KEY>"
  private const val STAGING_API_KEY = "<STAGING_CDP_API_KEY>"

  @Provides
  @SingleIn(AppScope::class)
  @MessagesCdpClient
  fun provideCdpClient(factory: CdpAnalyticsFactory): CdpClient {
    return factory.createClient(PRODUCTION_API_KEY, STAGING_API_KEY)
  }
}
