/*
 * Binds the simple screen selector as the OnboardingScreenSelector implementation.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.OnboardingScreenSelector
import dagger.Binds
import dagger.Module

@Module
abstract class SimpleOnboardingScreenSelectorModule {
  @Binds abstract fun provideOnboardingScreenSelector(
    selector: SimpleOnboardingScreenSelector
  ): OnboardingScreenSelector
}
