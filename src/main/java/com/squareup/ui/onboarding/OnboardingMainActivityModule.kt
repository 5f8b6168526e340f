/*
 * Adds OnboardingClientActionTranslator to the ClientActionTranslator set, letting onboarding
 * claim account activation actions.
 */
package com.squareup.ui.onboarding

import com.squareup.clientactiontranslation.ClientActionTranslator
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class OnboardingMainActivityModule {
  @Binds
  @IntoSet
  abstract fun bindOnboardingClientActionTranslator(
    onboardingClientActionTranslator: OnboardingClientActionTranslator
  ): ClientActionTranslator
}
