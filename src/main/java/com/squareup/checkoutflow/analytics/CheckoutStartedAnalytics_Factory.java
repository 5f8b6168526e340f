/*
 * Supplies CheckoutStartedAnalytics objects to Dagger from three providers, one each for
 * Analytics, Features and PaymentSoundSettings. The constructor and create only store the
 * providers. Nothing is resolved until get, which pulls one value from each provider and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.brandaudio.PaymentSoundSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutStartedAnalytics_Factory implements Factory<CheckoutStartedAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PaymentSoundSettings> paymentSoundSettingsProvider;

  public CheckoutStartedAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.paymentSoundSettingsProvider = paymentSoundSettingsProvider;
  }

  @Override
  public CheckoutStartedAnalytics get() {
    // Every provider is asked again on each call, so whether instances are shared depends on those
    // providers and not on this factory.
    return newInstance(analyticsProvider.get(), featuresProvider.get(), paymentSoundSettingsProvider.get());
  }

  public static CheckoutStartedAnalytics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    return new CheckoutStartedAnalytics_Factory(analyticsProvider, featuresProvider, paymentSoundSettingsProvider);
  }

  // Usable without providers when the three dependencies are already at hand.
  public static CheckoutStartedAnalytics newInstance(Analytics analytics, Features features,
      PaymentSoundSettings paymentSoundSettings) {
    return new CheckoutStartedAnalytics(analytics, features, paymentSoundSettings);
  }
}
