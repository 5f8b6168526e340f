/*
 * A Dagger Factory for ConnectivityCheck. get pulls an OkHttpClient from its Provider and hands it
 * to ConnectivityCheckReleaseModule.provideConnectivityCheck.
 */
package com.squareup.connectivity.check

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

public class ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory(
  private val okHttpClient: Provider<OkHttpClient>,
) : Factory<ConnectivityCheck> {
  /**
   * The client is requested from the provider on every call, so reuse depends on that provider.
   */
  public override fun `get`(): ConnectivityCheck = provideConnectivityCheck(okHttpClient.get())

  public companion object {
    @JvmStatic
    public fun create(okHttpClient: Provider<OkHttpClient>):
        ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory =
        ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory(okHttpClient)

    // A null result from the module fails here with this message instead of entering the graph.
    @JvmStatic
    public fun provideConnectivityCheck(okHttpClient: OkHttpClient): ConnectivityCheck =
        Preconditions.checkNotNull(ConnectivityCheckReleaseModule.provideConnectivityCheck(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
