/*
 * Dagger factory for the onboarding CdpClient binding: each get() pulls a CdpAnalyticsFactory from
 * its Provider and passes it to the module's provide method. The module method runs on every get()
 * call, and a null result is rejected.
 */
package com.squareup.onboardinganalytics

import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OnboardingCdpClientModule_ProvideOnboardingCdpClientFactory(
 private val factory: Provider<CdpAnalyticsFactory>
) : Factory<CdpClient> {
  override fun `get`(): CdpClient = provideOnboardingCdpClient(factory.get())

  companion object {
    @JvmStatic
    fun create(
      factory: Provider<CdpAnalyticsFactory>
    ): OnboardingCdpClientModule_ProvideOnboardingCdpClientFactory =
      OnboardingCdpClientModule_ProvideOnboardingCdpClientFactory(factory)

    // Because the provide method is not marked Nullable, checkNotNull throws with this message if
    // the module returns null.
    @JvmStatic
    fun provideOnboardingCdpClient(factory: CdpAnalyticsFactory): CdpClient =
      Preconditions.checkNotNull(
        OnboardingCdpClientModule.provideOnboardingCdpClient(factory),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
