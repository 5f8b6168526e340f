/*
 * Adapts InvoicesCdpModule's provider method to Dagger's Factory interface. get() resolves a
 * CdpAnalyticsFactory from the injected Provider and hands it to the static
 * provideOnboardingCdpClient, which calls the module and then checks the result for null. Every
 * get() call resolves the provider and builds the client again.
 */
package com.squareup.invoices.analytics

import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked")
public class InvoicesCdpModule_ProvideOnboardingCdpClientFactory : Factory<CdpClient> {
  private val factory: Provider<CdpAnalyticsFactory>

  public constructor(factory: Provider<CdpAnalyticsFactory>) {
    this.factory = factory
  }

  override public fun `get`(): CdpClient =
      provideOnboardingCdpClient(factory.get())

  public companion object {
    @JvmStatic
    public fun create(factory: Provider<CdpAnalyticsFactory>):
        InvoicesCdpModule_ProvideOnboardingCdpClientFactory = InvoicesCdpModule_ProvideOnboardingCdpClientFactory(factory)

    // A null result from the module throws NullPointerException with the message below instead of
    // being returned.
    @JvmStatic
    public fun provideOnboardingCdpClient(factory: CdpAnalyticsFactory): CdpClient =
        Preconditions.checkNotNull(InvoicesCdpModule.provideOnboardingCdpClient(factory), "Cannot return null from a non-@Nullable @Provides method")
  }
}
