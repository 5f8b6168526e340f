/*
 * Builds IntentWhereCoordinator for Dagger from providers of a Res and an OnboardingIntentRunner.
 * get asks both providers on every call and passes the results to newInstance. create wraps the
 * providers in a new factory, and newInstance calls the constructor directly.
 */
package com.squareup.ui.onboarding.intent;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentWhereCoordinator_Factory implements Factory<IntentWhereCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<OnboardingIntentRunner> onboardingIntentRunnerProvider;

  public IntentWhereCoordinator_Factory(Provider<Res> resProvider,
      Provider<OnboardingIntentRunner> onboardingIntentRunnerProvider) {
    this.resProvider = resProvider;
    this.onboardingIntentRunnerProvider = onboardingIntentRunnerProvider;
  }

  @Override
  public IntentWhereCoordinator get() {
    // The runner instance depends on how its provider is scoped; this factory holds nothing
    // between calls.
    return newInstance(resProvider.get(), onboardingIntentRunnerProvider.get());
  }

  public static IntentWhereCoordinator_Factory create(Provider<Res> resProvider,
      Provider<OnboardingIntentRunner> onboardingIntentRunnerProvider) {
    return new IntentWhereCoordinator_Factory(resProvider, onboardingIntentRunnerProvider);
  }

  public static IntentWhereCoordinator newInstance(Res res,
      OnboardingIntentRunner onboardingIntentRunner) {
    return new IntentWhereCoordinator(res, onboardingIntentRunner);
  }
}
