/*
 * Exposes OnboardingServiceReleaseModule.provideAccountCreationService as a Dagger Factory. Its
 * get resolves the ServiceCreator Provider and delegates to the static provide method, which
 * throws on a null result.
 */
package com.squareup.onboardingv2.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OnboardingServiceReleaseModule_ProvideAccountCreationServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<AccountCreationService> {
  /**
   * The Provider is resolved and create is called on each get; this factory stores no
   * AccountCreationService between calls.
   */
  public override fun `get`(): AccountCreationService =
      provideAccountCreationService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        OnboardingServiceReleaseModule_ProvideAccountCreationServiceFactory =
        OnboardingServiceReleaseModule_ProvideAccountCreationServiceFactory(serviceCreator)

    // If the module returns null, this throws with the given message.
    @JvmStatic
    public fun provideAccountCreationService(serviceCreator: ServiceCreator): AccountCreationService
        =
        Preconditions.checkNotNull(OnboardingServiceReleaseModule.provideAccountCreationService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
