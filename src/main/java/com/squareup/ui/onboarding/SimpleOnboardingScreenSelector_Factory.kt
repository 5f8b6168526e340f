/*
 * Dagger factory for the simple selector. Each get resolves the runner and builds a new selector,
 * whose constructor marks business info as not completed.
 */
package com.squareup.ui.onboarding

import dagger.internal.Factory
import javax.inject.Provider

class SimpleOnboardingScreenSelector_Factory(
  private val runner: Provider<OnboardingActivityRunner>
): Factory<SimpleOnboardingScreenSelector> {
  override fun get(): SimpleOnboardingScreenSelector = newInstance(runner.get())

  companion object {
    @JvmStatic
    fun create(runner: Provider<OnboardingActivityRunner>): SimpleOnboardingScreenSelector_Factory =
        SimpleOnboardingScreenSelector_Factory(runner)

    @JvmStatic
    fun newInstance(runner: OnboardingActivityRunner): SimpleOnboardingScreenSelector =
        SimpleOnboardingScreenSelector(runner)
  }
}
