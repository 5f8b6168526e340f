/*
 * Builds OnboardingDeepLinkHandler instances: get() takes an OnboardingDiverter from the held
 * provider and passes it to newInstance, which calls the handler's constructor, while create wraps
 * a provider in a new factory.
 */
package com.squareup.ui.onboarding;

import com.squareup.onboarding.OnboardingDiverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingDeepLinkHandler_Factory implements Factory<OnboardingDeepLinkHandler> {
  private final Provider<OnboardingDiverter> onboardingDiverterProvider;

  public OnboardingDeepLinkHandler_Factory(
      Provider<OnboardingDiverter> onboardingDiverterProvider) {
    this.onboardingDiverterProvider = onboardingDiverterProvider;
  }

  @Override
  public OnboardingDeepLinkHandler get() {
    return newInstance(onboardingDiverterProvider.get());
  }

  public static OnboardingDeepLinkHandler_Factory create(
      Provider<OnboardingDiverter> onboardingDiverterProvider) {
    return new OnboardingDeepLinkHandler_Factory(onboardingDiverterProvider);
  }

  /**
   * Must sit in the handler's package because the constructor is package-private; each call
   * returns a new handler.
   */
  public static OnboardingDeepLinkHandler newInstance(OnboardingDiverter onboardingDiverter) {
    return new OnboardingDeepLinkHandler(onboardingDiverter);
  }
}
