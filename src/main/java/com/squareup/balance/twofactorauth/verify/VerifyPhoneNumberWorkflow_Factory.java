/*
 * Supplies VerifyPhoneNumberWorkflow instances from three Providers: phone number scrubber, phone
 * number helper and analytics. create and the constructor only keep the Providers; get resolves
 * them in that order and hands the values to newInstance, which calls the workflow constructor in
 * the same order.
 */
package com.squareup.balance.twofactorauth.verify;

import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.text.PhoneNumberScrubber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneNumberWorkflow_Factory implements Factory<VerifyPhoneNumberWorkflow> {
  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<BalanceTwoFactorAnalytics> analyticsProvider;

  public VerifyPhoneNumberWorkflow_Factory(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves all three Providers and builds a new workflow, so whether dependencies are
   * shared between workflows is decided by the Providers, not here.
   */
  @Override
  public VerifyPhoneNumberWorkflow get() {
    return newInstance(
        phoneNumberScrubberProvider.get(),
        phoneNumberHelperProvider.get(),
        analyticsProvider.get());
  }

  public static VerifyPhoneNumberWorkflow_Factory create(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    return new VerifyPhoneNumberWorkflow_Factory(
        phoneNumberScrubberProvider, phoneNumberHelperProvider, analyticsProvider);
  }

  /**
   * Parameter order scrubber, helper, analytics matches both the workflow constructor and the
   * order in which get resolves the Providers.
   */
  public static VerifyPhoneNumberWorkflow newInstance(
      PhoneNumberScrubber phoneNumberScrubber,
      PhoneNumberHelper phoneNumberHelper,
      BalanceTwoFactorAnalytics analytics) {
    return new VerifyPhoneNumberWorkflow(phoneNumberScrubber, phoneNumberHelper, analytics);
  }
}
