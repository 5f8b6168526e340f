/*
 * Dagger factory that resolves ModelHolder on each get() and returns the model that holder holds
 * at that moment, with no caching.
 */
package com.squareup.ui.onboarding

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OnboardingActivityModule_Companion_ProvideModelFactory(
  private val holder: Provider<ModelHolder>,
) : Factory<OnboardingModel> {
  override fun `get`(): OnboardingModel = provideModel(holder.get())

  public companion object {
    @JvmStatic
    public fun create(holder: Provider<ModelHolder>):
        OnboardingActivityModule_Companion_ProvideModelFactory =
        OnboardingActivityModule_Companion_ProvideModelFactory(holder)

    // checkNotNull turns a null model from the holder into a NullPointerException with this
    // message.
    @JvmStatic
    public fun provideModel(holder: ModelHolder): OnboardingModel =
        Preconditions.checkNotNull(
          OnboardingActivityModule.provideModel(holder),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
