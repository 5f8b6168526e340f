/*
 * Supplies PaymentSoundSettingsAnalytics objects to Dagger: the factory keeps a Provider of
 * Analytics, and each get() resolves it and passes the result to newInstance.
 */
package com.squareup.checkoutflow.settings.paymentsounds;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSoundSettingsAnalytics_Factory implements Factory<PaymentSoundSettingsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public PaymentSoundSettingsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentSoundSettingsAnalytics get() {
    // The provider is read on every call, so whether two results share one Analytics depends on
    // that provider's own binding.
    return newInstance(analyticsProvider.get());
  }

  public static PaymentSoundSettingsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new PaymentSoundSettingsAnalytics_Factory(analyticsProvider);
  }

  public static PaymentSoundSettingsAnalytics newInstance(Analytics analytics) {
    return new PaymentSoundSettingsAnalytics(analytics);
  }
}
