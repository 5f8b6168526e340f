/*
 * Supplies RealSetupGuideCompletionDialogRunner.Navigator.OnboardingNavigator objects that wrap an
 * OnboardingExiter; the factory keeps only a provider, and each get() resolves it and calls
 * newInstance to construct a new navigator.
 */
package com.squareup.setupguide;

import com.squareup.onboarding.OnboardingExiter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSetupGuideCompletionDialogRunner_Navigator_OnboardingNavigator_Factory
    implements Factory<RealSetupGuideCompletionDialogRunner.Navigator.OnboardingNavigator> {
  private final Provider<OnboardingExiter> onboardingExiterProvider;

  public RealSetupGuideCompletionDialogRunner_Navigator_OnboardingNavigator_Factory(
      Provider<OnboardingExiter> onboardingExiterProvider) {
    this.onboardingExiterProvider = onboardingExiterProvider;
  }

  @Override
  public RealSetupGuideCompletionDialogRunner.Navigator.OnboardingNavigator get() {
    // Resolving here rather than in the constructor defers lookup of the OnboardingExiter until a
    // navigator is actually requested; a null provider fails at this point.
    return newInstance(onboardingExiterProvider.get());
  }

  public static
      RealSetupGuideCompletionDialogRunner_Navigator_OnboardingNavigator_Factory
      create(Provider<OnboardingExiter> onboardingExiterProvider) {
    return new RealSetupGuideCompletionDialogRunner_Navigator_OnboardingNavigator_Factory(
        onboardingExiterProvider);
  }

  /**
   * Usable without any provider when an OnboardingExiter is already at hand.
   */
  public static RealSetupGuideCompletionDialogRunner.Navigator.OnboardingNavigator newInstance(
      OnboardingExiter onboardingExiter) {
    return new RealSetupGuideCompletionDialogRunner.Navigator.OnboardingNavigator(
        onboardingExiter);
  }
}
