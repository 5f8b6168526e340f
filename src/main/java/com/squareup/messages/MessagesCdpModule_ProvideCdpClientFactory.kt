/*
 * Dagger factory that supplies the CdpClient by delegating to MessagesCdpModule. It fetches a
 * CdpAnalyticsFactory from its provider on each get call and rejects a null result.
 */
package com.squareup.messages

import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class MessagesCdpModule_ProvideCdpClientFactory(
  private val factory: Provider<CdpAnalyticsFactory>
) : Factory<CdpClient> {
  override fun get(): CdpClient = provideCdpClient(factory.get())

  companion object {
    @JvmStatic
    fun create(factory: Provider<CdpAnalyticsFactory>): MessagesCdpModule_ProvideCdpClientFactory =
        MessagesCdpModule_ProvideCdpClientFactory(factory)

    // checkNotNull throws with this message if the module ever returns null, because the @Provides
    // method is not marked @Nullable.
    @JvmStatic
    fun provideCdpClient(factory: CdpAnalyticsFactory): CdpClient =
        Preconditions.checkNotNull(
          MessagesCdpModule.provideCdpClient(factory),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
