/*
 * Implements Factory<CdpClient> by calling AuthenticatorCdpModule.provideAuthenticatorCdpClient
 * with a CdpAnalyticsFactory taken from the Provider on each get(). get() keeps nothing, so each
 * call builds a client again.
 */
package com.squareup.ui.login.analytics

import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class AuthenticatorCdpModule_ProvideAuthenticatorCdpClientFactory(
  private val factory: Provider<CdpAnalyticsFactory>,
) : Factory<CdpClient> {
  override fun get(): CdpClient =
      provideAuthenticatorCdpClient(factory.get())

  companion object {
    // JvmStatic lets Java callers call create on the class itself, without going through
    // Companion.
    @JvmStatic
    fun create(factory: Provider<CdpAnalyticsFactory>): AuthenticatorCdpModule_ProvideAuthenticatorCdpClientFactory = AuthenticatorCdpModule_ProvideAuthenticatorCdpClientFactory(factory)

    // checkNotNull throws a NullPointerException with this message if the module returns null, and
    // otherwise returns the client unchanged.
    @JvmStatic
    fun provideAuthenticatorCdpClient(factory: CdpAnalyticsFactory): CdpClient =
        Preconditions.checkNotNull(
          AuthenticatorCdpModule.provideAuthenticatorCdpClient(factory),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
