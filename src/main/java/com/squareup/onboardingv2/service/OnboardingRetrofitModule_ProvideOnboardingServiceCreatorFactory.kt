/*
 * Supplies the onboarding ServiceCreator to Dagger from a Retrofit provider, delegating to
 * OnboardingRetrofitModule and rejecting a null result.
 */
package com.squareup.onboardingv2.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class OnboardingRetrofitModule_ProvideOnboardingServiceCreatorFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<ServiceCreator> {
  /**
   * Resolves the Retrofit provider anew on every call, so which instance is reused depends on that
   * provider's scoping.
   */
  override fun get(): ServiceCreator = provideOnboardingServiceCreator(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>): OnboardingRetrofitModule_ProvideOnboardingServiceCreatorFactory =
        OnboardingRetrofitModule_ProvideOnboardingServiceCreatorFactory(retrofit)

    @JvmStatic
    fun
        // Throws with the given message if the module returns null.
        provideOnboardingServiceCreator(retrofit: Retrofit):
        ServiceCreator = Preconditions.checkNotNull(OnboardingRetrofitModule.provideOnboardingServiceCreator(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
