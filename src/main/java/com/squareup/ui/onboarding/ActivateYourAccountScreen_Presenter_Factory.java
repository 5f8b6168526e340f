/*
 * Supplies ActivateYourAccountScreen.Presenter instances from a runner provider. Each get()
 * resolves the runner and builds a new presenter, and newInstance does the same from a runner the
 * caller already has.
 */
package com.squareup.ui.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateYourAccountScreen_Presenter_Factory implements Factory<ActivateYourAccountScreen.Presenter> {
  private final Provider<OnboardingActivityRunner> runnerProvider;

  public ActivateYourAccountScreen_Presenter_Factory(
      Provider<OnboardingActivityRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ActivateYourAccountScreen.Presenter get() {
    // The runner is fetched on every call, so its scoping decides whether presenters share one
    // runner.
    return newInstance(runnerProvider.get());
  }

  public static ActivateYourAccountScreen_Presenter_Factory create(
      Provider<OnboardingActivityRunner> runnerProvider) {
    return new ActivateYourAccountScreen_Presenter_Factory(runnerProvider);
  }

  public static ActivateYourAccountScreen.Presenter newInstance(OnboardingActivityRunner runner) {
    return new ActivateYourAccountScreen.Presenter(runner);
  }
}
