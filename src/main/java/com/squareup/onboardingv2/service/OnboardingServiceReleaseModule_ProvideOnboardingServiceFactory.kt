/*
 * Exposes OnboardingServiceReleaseModule.provideOnboardingService as a Dagger Factory. Its get
 * resolves the ServiceCreator Provider and passes the result to the static provide method, which
 * throws on a null result.
 */
package com.squareup.onboardingv2.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OnboardingServiceReleaseModule_ProvideOnboardingServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<OnboardingService> {
  /**
   * Each call resolves the Provider and delegates again; no OnboardingService is held here.
   */
  public override fun `get`(): OnboardingService = provideOnboardingService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        OnboardingServiceReleaseModule_ProvideOnboardingServiceFactory =
        OnboardingServiceReleaseModule_ProvideOnboardingServiceFactory(serviceCreator)

    // If the module returns null, this throws with the given message.
    @JvmStatic
    public fun provideOnboardingService(serviceCreator: ServiceCreator): OnboardingService =
        Preconditions.checkNotNull(OnboardingServiceReleaseModule.provideOnboardingService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
