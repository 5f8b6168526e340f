/*
 * Assembles a RealCheckoutInformationEventLogger for Dagger from five providers:
 * CheckoutStartedAnalytics, Clock, SkipReceiptScreenSettings, SignatureSettingsProvider and
 * Analytics. The providers are stored at construction and resolved only when get runs. get passes
 * them in the order the constructor expects, and newInstance then calls the logger's constructor,
 * so each get returns a new logger.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealCheckoutInformationEventLogger_Factory implements Factory<RealCheckoutInformationEventLogger> {
  private final Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  // Despite its name, this holds a Provider of SignatureSettingsProvider, and its get yields that
  // settings object, not another provider.
  private final Provider<SignatureSettingsProvider> signatureSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealCheckoutInformationEventLogger_Factory(
      Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider,
      Provider<Clock> clockProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<SignatureSettingsProvider> signatureSettingsProvider,
      Provider<Analytics> analyticsProvider) {
    this.checkoutStartedAnalyticsProvider = checkoutStartedAnalyticsProvider;
    this.clockProvider = clockProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.signatureSettingsProvider = signatureSettingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealCheckoutInformationEventLogger get() {
    // Each provider is asked on every call, so an exception from any one of them aborts the call
    // before the logger is made.
    return newInstance(checkoutStartedAnalyticsProvider.get(), clockProvider.get(), skipReceiptScreenSettingsProvider.get(), signatureSettingsProvider.get(), analyticsProvider.get());
  }

  public static RealCheckoutInformationEventLogger_Factory create(
      Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider,
      Provider<Clock> clockProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<SignatureSettingsProvider> signatureSettingsProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealCheckoutInformationEventLogger_Factory(checkoutStartedAnalyticsProvider, clockProvider, skipReceiptScreenSettingsProvider, signatureSettingsProvider, analyticsProvider);
  }

  // Takes resolved dependencies directly, in the same order as get passes them.
  public static RealCheckoutInformationEventLogger newInstance(
      CheckoutStartedAnalytics checkoutStartedAnalytics, Clock clock,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      SignatureSettingsProvider signatureSettingsProvider, Analytics analytics) {
    return new RealCheckoutInformationEventLogger(checkoutStartedAnalytics, clock, skipReceiptScreenSettings, signatureSettingsProvider, analytics);
  }
}
