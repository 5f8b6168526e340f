/*
 * Dagger factory for the OnboardingModel bundle key. Each get() fetches Gson from the provider,
 * which the module binds under the SimpleGson qualifier, and calls the module again rather than
 * reusing an earlier key.
 */
package com.squareup.ui.onboarding

import com.google.gson.Gson
import com.squareup.BundleKey
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OnboardingActivityModule_Companion_ProvideOnboardingModelBundleKeyFactory(
  private val gson: Provider<Gson>,
) : Factory<BundleKey<OnboardingModel>> {
  override fun `get`(): BundleKey<OnboardingModel> = provideOnboardingModelBundleKey(gson.get())

  public companion object {
    @JvmStatic
    public fun create(gson: Provider<Gson>):
        OnboardingActivityModule_Companion_ProvideOnboardingModelBundleKeyFactory =
        OnboardingActivityModule_Companion_ProvideOnboardingModelBundleKeyFactory(gson)

    // checkNotNull turns a null key into a NullPointerException with this message.
    @JvmStatic
    public fun provideOnboardingModelBundleKey(gson: Gson): BundleKey<OnboardingModel> =
        Preconditions.checkNotNull(
          OnboardingActivityModule.provideOnboardingModelBundleKey(gson),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
