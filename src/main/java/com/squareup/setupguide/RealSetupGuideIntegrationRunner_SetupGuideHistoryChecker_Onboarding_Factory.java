/*
 * Supplies RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.Onboarding objects built from
 * an OnboardingStarter.ActivationLaunchMode; the factory stores a provider of that mode, and each
 * get() resolves it and passes it to newInstance, which constructs a new checker.
 */
package com.squareup.setupguide;

import com.squareup.onboarding.OnboardingStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_Onboarding_Factory
    implements Factory<RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.Onboarding> {
  /**
   * Provider of the activation launch mode; its value is read only when get() runs, so each
   * checker holds the mode returned at that call.
   */
  private final Provider<OnboardingStarter.ActivationLaunchMode> activationLaunchModeProvider;

  public RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_Onboarding_Factory(
      Provider<OnboardingStarter.ActivationLaunchMode> activationLaunchModeProvider) {
    this.activationLaunchModeProvider = activationLaunchModeProvider;
  }

  @Override
  public RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.Onboarding get() {
    return newInstance(activationLaunchModeProvider.get());
  }

  public static
      RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_Onboarding_Factory
      create(Provider<OnboardingStarter.ActivationLaunchMode> activationLaunchModeProvider) {
    return new RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_Onboarding_Factory(
        activationLaunchModeProvider);
  }

  /**
   * Takes an already-resolved launch mode, for callers that have one without going through a
   * provider.
   */
  public static RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.Onboarding newInstance(
      OnboardingStarter.ActivationLaunchMode activationLaunchMode) {
    return new RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.Onboarding(
        activationLaunchMode);
  }
}
