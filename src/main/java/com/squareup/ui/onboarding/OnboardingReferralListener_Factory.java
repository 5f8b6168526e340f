/*
 * Dagger factory for OnboardingReferralListener. Each get() pulls the runner from its provider and
 * builds a new listener, so this factory adds no scoping of its own; newInstance builds a listener
 * straight from a runner without a provider.
 */
package com.squareup.ui.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingReferralListener_Factory implements Factory<OnboardingReferralListener> {
  private final Provider<OnboardingActivityRunner> runnerProvider;

  public OnboardingReferralListener_Factory(Provider<OnboardingActivityRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public OnboardingReferralListener get() {
    return newInstance(runnerProvider.get());
  }

  public static OnboardingReferralListener_Factory create(
      Provider<OnboardingActivityRunner> runnerProvider) {
    return new OnboardingReferralListener_Factory(runnerProvider);
  }

  public static OnboardingReferralListener newInstance(
      OnboardingActivityRunner runner) {
    return new OnboardingReferralListener(runner);
  }
}
