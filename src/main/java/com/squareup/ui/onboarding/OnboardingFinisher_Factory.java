/*
 * Factory for OnboardingFinisher. create returns one shared factory, while every get builds a new
 * OnboardingFinisher.
 */
package com.squareup.ui.onboarding;

import dagger.internal.Factory;

public final class OnboardingFinisher_Factory implements Factory<OnboardingFinisher> {
  @Override
  public OnboardingFinisher get() {
    return newInstance();
  }

  public static OnboardingFinisher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingFinisher newInstance() {
    return new OnboardingFinisher();
  }

  /**
   * The holder class is loaded only on the first create call, which builds the shared factory once
   * without locking.
   */
  private static final class InstanceHolder {
    private static final OnboardingFinisher_Factory INSTANCE = new OnboardingFinisher_Factory();
  }
}
