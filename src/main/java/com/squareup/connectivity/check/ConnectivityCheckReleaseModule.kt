/*
 * Supplies ConsentCheck for the app graph as a RealConnectivityCheck built on the injected
 * OkHttpClient and a fixed endpoint.
 */
package com.squareup.connectivity.check

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
@ContributesTo(AppScope::class)
object ConnectivityCheckReleaseModule {
  /**
   * No scope annotation is present, so each injection builds a new RealConnectivityCheck.
   */
  @Provides
  fun provideConnectivityCheck(okHttpClient: OkHttpClient): ConnectivityCheck =
    RealConnectivityCheck(okHttpClient, "https://api.connectivity.example/")
}
