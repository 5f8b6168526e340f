/*
 * Builds AcceptCreditCards objects for dependency injection from one OnboardingStarter provider.
 * create stores the provider, and get or newInstance construct the object.
 */
package com.squareup.help.tutorials.content;

import com.squareup.onboarding.OnboardingStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptCreditCards_Factory implements Factory<AcceptCreditCards> {
  private final Provider<OnboardingStarter> onboardingStarterProvider;

  public AcceptCreditCards_Factory(Provider<OnboardingStarter> onboardingStarterProvider) {
    this.onboardingStarterProvider = onboardingStarterProvider;
  }

  @Override
  public AcceptCreditCards get() {
    // The provider is read on every get call, so each call returns a new AcceptCreditCards and
    // nothing is cached here.
    return newInstance(onboardingStarterProvider.get());
  }

  public static AcceptCreditCards_Factory create(
      Provider<OnboardingStarter> onboardingStarterProvider) {
    return new AcceptCreditCards_Factory(onboardingStarterProvider);
  }

  public static AcceptCreditCards newInstance(OnboardingStarter onboardingStarter) {
    return new AcceptCreditCards(onboardingStarter);
  }
}
