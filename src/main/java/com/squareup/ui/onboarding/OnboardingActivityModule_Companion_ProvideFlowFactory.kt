/*
 * Dagger factory for Flow that resolves OnboardingContainer on every get() and asks the module for
 * that container's flow, so nothing is cached between calls.
 */
package com.squareup.ui.onboarding

import dagger.internal.Factory
import dagger.internal.Preconditions
import flow.Flow
import javax.inject.Provider

public class OnboardingActivityModule_Companion_ProvideFlowFactory(
  private val container: Provider<OnboardingContainer>,
) : Factory<Flow> {
  override fun `get`(): Flow = provideFlow(container.get())

  public companion object {
    @JvmStatic
    public fun create(container: Provider<OnboardingContainer>):
        OnboardingActivityModule_Companion_ProvideFlowFactory =
        OnboardingActivityModule_Companion_ProvideFlowFactory(container)

    // A null flow never reaches checkNotNull, because the module call raises its own
    // IllegalStateException first.
    @JvmStatic
    public fun provideFlow(container: OnboardingContainer): Flow =
        Preconditions.checkNotNull(
          OnboardingActivityModule.provideFlow(container),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
