/*
 * Supplies SilentExitScreen.Presenter to Dagger. get() builds a new presenter from a freshly
 * resolved runner on each call, create() wraps the provider, and newInstance() builds a presenter
 * from a runner that is already resolved.
 */
package com.squareup.ui.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SilentExitScreen_Presenter_Factory implements Factory<SilentExitScreen.Presenter> {
  private final Provider<OnboardingActivityRunner> runnerProvider;

  public SilentExitScreen_Presenter_Factory(Provider<OnboardingActivityRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public SilentExitScreen.Presenter get() {
    return newInstance(runnerProvider.get());
  }

  public static SilentExitScreen_Presenter_Factory create(
      Provider<OnboardingActivityRunner> runnerProvider) {
    return new SilentExitScreen_Presenter_Factory(runnerProvider);
  }

  public static SilentExitScreen.Presenter newInstance(OnboardingActivityRunner runner) {
    return new SilentExitScreen.Presenter(runner);
  }
}
