/*
 * Dagger-style factory for OnboardingWorkflowViewBuilder that holds a provider of the layout
 * runner factory; create wraps that provider, and get resolves it and delegates to newInstance.
 */
package com.squareup.onboarding.flow

import dagger.internal.Factory
import javax.inject.Provider

class OnboardingWorkflowViewBuilder_Factory(
  private val onboardingLayoutRunnerFactory: Provider<OnboardingLayoutRunner.Factory>
) : Factory<OnboardingWorkflowViewBuilder> {
  /**
   * Resolves the provider on every call and builds a new view builder each time; this class caches
   * nothing.
   */
  override fun get(): OnboardingWorkflowViewBuilder =
      newInstance(onboardingLayoutRunnerFactory.get())

  companion object {
    @JvmStatic
    fun create(onboardingLayoutRunnerFactory: Provider<OnboardingLayoutRunner.Factory>):
        OnboardingWorkflowViewBuilder_Factory =
        OnboardingWorkflowViewBuilder_Factory(onboardingLayoutRunnerFactory)

    @JvmStatic
    fun newInstance(onboardingLayoutRunnerFactory: OnboardingLayoutRunner.Factory): OnboardingWorkflowViewBuilder =
        OnboardingWorkflowViewBuilder(onboardingLayoutRunnerFactory)
  }
}
