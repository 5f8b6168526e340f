/*
 * Supplies the function that builds each CdpClient from its Config, shared as one instance across
 * the app scope.
 */
package com.squareup.cdphelper

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object ReleaseCdpHelperModule {
  @SingleIn(AppScope::class)
  @Provides
  fun provideCreateClientDelegate(): (CdpClient.Config) -> CdpClient {
    return CdpClient::createAndRegisterShutdownHook
  }
}
