/*
 * Builds IntentHowCoordinator for Dagger from providers of its two dependencies. get pulls a Res
 * and an OnboardingIntentRunner from the providers on every call and passes them to newInstance.
 * create wraps a pair of providers in a factory, and newInstance calls the constructor directly.
 */
package com.squareup.ui.onboarding.intent;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentHowCoordinator_Factory implements Factory<IntentHowCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<OnboardingIntentRunner> onboardingIntentRunnerProvider;

  public IntentHowCoordinator_Factory(Provider<Res> resProvider,
      Provider<OnboardingIntentRunner> onboardingIntentRunnerProvider) {
    this.resProvider = resProvider;
    this.onboardingIntentRunnerProvider = onboardingIntentRunnerProvider;
  }

  @Override
  public IntentHowCoordinator get() {
    // No instance is cached, so each call to get builds a new coordinator.
    return newInstance(resProvider.get(), onboardingIntentRunnerProvider.get());
  }

  public static IntentHowCoordinator_Factory create(Provider<Res> resProvider,
      Provider<OnboardingIntentRunner> onboardingIntentRunnerProvider) {
    return new IntentHowCoordinator_Factory(resProvider, onboardingIntentRunnerProvider);
  }

  public static IntentHowCoordinator newInstance(Res res,
      OnboardingIntentRunner onboardingIntentRunner) {
    return new IntentHowCoordinator(res, onboardingIntentRunner);
  }
}
