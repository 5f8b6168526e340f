/*
 * Dagger factory for OnboardingFinishedScreen.Presenter. Each get takes the runner from its
 * provider and builds a new Presenter through newInstance, and create only wraps the provider.
 */
package com.squareup.ui.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingFinishedScreen_Presenter_Factory implements Factory<OnboardingFinishedScreen.Presenter> {
  private final Provider<OnboardingActivityRunner> runnerProvider;

  public OnboardingFinishedScreen_Presenter_Factory(Provider<OnboardingActivityRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public OnboardingFinishedScreen.Presenter get() {
    return newInstance(runnerProvider.get());
  }

  public static OnboardingFinishedScreen_Presenter_Factory create(
      Provider<OnboardingActivityRunner> runnerProvider) {
    return new OnboardingFinishedScreen_Presenter_Factory(runnerProvider);
  }

  public static OnboardingFinishedScreen.Presenter newInstance(OnboardingActivityRunner runner) {
    return new OnboardingFinishedScreen.Presenter(runner);
  }
}
