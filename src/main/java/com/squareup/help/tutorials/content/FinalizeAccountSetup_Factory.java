/*
 * Produces FinalizeAccountSetup objects for dependency injection from one OnboardingStarter
 * provider. create wires up the provider, and newInstance constructs the object directly.
 */
package com.squareup.help.tutorials.content;

import com.squareup.onboarding.OnboardingStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinalizeAccountSetup_Factory implements Factory<FinalizeAccountSetup> {
  private final Provider<OnboardingStarter> onboardingStarterProvider;

  public FinalizeAccountSetup_Factory(Provider<OnboardingStarter> onboardingStarterProvider) {
    this.onboardingStarterProvider = onboardingStarterProvider;
  }

  @Override
  public FinalizeAccountSetup get() {
    // No instance is kept: every get call reads the provider again and constructs a new
    // FinalizeAccountSetup.
    return newInstance(onboardingStarterProvider.get());
  }

  public static FinalizeAccountSetup_Factory create(
      Provider<OnboardingStarter> onboardingStarterProvider) {
    return new FinalizeAccountSetup_Factory(onboardingStarterProvider);
  }

  /**
   * Lets a caller that already holds an OnboardingStarter build the object without a provider.
   */
  public static FinalizeAccountSetup newInstance(OnboardingStarter onboardingStarter) {
    return new FinalizeAccountSetup(onboardingStarter);
  }
}
