/*
 * Dagger factory for the activation launch mode. Each get() pulls an OnboardingModel from the
 * provider and reads its launch mode through the module, so nothing is cached and the result
 * follows whichever model the provider returns at that moment.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.OnboardingStarter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OnboardingActivityModule_Companion_ProvideActivationLaunchModeFactory(
  private val model: Provider<OnboardingModel>,
) : Factory<OnboardingStarter.ActivationLaunchMode> {
  override fun `get`(): OnboardingStarter.ActivationLaunchMode = provideActivationLaunchMode(model.get())

  public companion object {
    @JvmStatic
    public fun create(model: Provider<OnboardingModel>):
        OnboardingActivityModule_Companion_ProvideActivationLaunchModeFactory =
        OnboardingActivityModule_Companion_ProvideActivationLaunchModeFactory(model)

    // A null launch mode fails here with a NullPointerException and the given message.
    @JvmStatic
    public fun provideActivationLaunchMode(model: OnboardingModel): OnboardingStarter.ActivationLaunchMode =
        Preconditions.checkNotNull(
          OnboardingActivityModule.provideActivationLaunchMode(model),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
