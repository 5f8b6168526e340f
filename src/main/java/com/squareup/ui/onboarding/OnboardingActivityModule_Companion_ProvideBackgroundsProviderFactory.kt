/*
 * Dagger factory exposing PosBackgroundsProvider as the ContainerBackgroundsProvider. As a
 * stateless object, create() returns itself and get() goes through the module each call.
 */
package com.squareup.ui.onboarding

import com.squareup.container.ContainerBackgroundsProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

public object OnboardingActivityModule_Companion_ProvideBackgroundsProviderFactory :
    Factory<ContainerBackgroundsProvider> {
  override fun `get`(): ContainerBackgroundsProvider = provideBackgroundsProvider()

  @JvmStatic
  public fun create(): OnboardingActivityModule_Companion_ProvideBackgroundsProviderFactory =
      OnboardingActivityModule_Companion_ProvideBackgroundsProviderFactory

  /**
   * checkNotNull turns a null result into a NullPointerException with this message.
   */
  @JvmStatic
  public fun provideBackgroundsProvider(): ContainerBackgroundsProvider =
      Preconditions.checkNotNull(
        OnboardingActivityModule.provideBackgroundsProvider(),
        "Cannot return null from a non-@Nullable @Provides method"
      )
}
