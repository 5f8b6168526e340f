/*
 * Binds InvoicesOnboardingScreenSelector as the object Dagger supplies wherever an
 * OnboardingScreenSelector is requested.
 */
package com.squareup.invoices.onboarding;

import com.squareup.onboarding.OnboardingScreenSelector;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InvoicesOnboardingScreenSelectorModule {
  @Binds abstract OnboardingScreenSelector provideOnboardingScreenSelector(
      InvoicesOnboardingScreenSelector screenSelector
  );
}
