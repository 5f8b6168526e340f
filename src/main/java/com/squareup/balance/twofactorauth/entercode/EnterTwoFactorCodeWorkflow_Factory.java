/*
 * Supplies EnterTwoFactorCodeWorkflow instances from two Providers, one for the phone number
 * helper and one for analytics. create and the constructor only store the Providers; get resolves
 * the phone helper first, then analytics, and passes both values to newInstance, which calls the
 * workflow constructor.
 */
package com.squareup.balance.twofactorauth.entercode;

import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics;
import com.squareup.text.PhoneNumberHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterTwoFactorCodeWorkflow_Factory implements Factory<EnterTwoFactorCodeWorkflow> {
  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<BalanceTwoFactorAnalytics> analyticsProvider;

  public EnterTwoFactorCodeWorkflow_Factory(
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves both Providers and returns a fresh workflow; nothing is cached between
   * calls.
   */
  @Override
  public EnterTwoFactorCodeWorkflow get() {
    return newInstance(phoneNumberHelperProvider.get(), analyticsProvider.get());
  }

  public static EnterTwoFactorCodeWorkflow_Factory create(
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    return new EnterTwoFactorCodeWorkflow_Factory(phoneNumberHelperProvider, analyticsProvider);
  }

  /**
   * Builds the workflow straight from given values without any Provider; the argument order
   * matches the workflow constructor.
   */
  public static EnterTwoFactorCodeWorkflow newInstance(
      PhoneNumberHelper phoneNumberHelper,
      BalanceTwoFactorAnalytics analytics) {
    return new EnterTwoFactorCodeWorkflow(phoneNumberHelper, analytics);
  }
}
