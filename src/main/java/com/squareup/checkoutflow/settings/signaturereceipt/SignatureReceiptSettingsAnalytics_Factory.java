/*
 * Supplies SignatureReceiptSettingsAnalytics for Dagger from a single Analytics provider; get()
 * resolves it and passes it through newInstance to the constructor.
 */
package com.squareup.checkoutflow.settings.signaturereceipt;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureReceiptSettingsAnalytics_Factory implements Factory<SignatureReceiptSettingsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SignatureReceiptSettingsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignatureReceiptSettingsAnalytics get() {
    // Analytics is resolved on every call, so sharing between results depends only on that
    // provider's binding.
    return newInstance(analyticsProvider.get());
  }

  public static SignatureReceiptSettingsAnalytics_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new SignatureReceiptSettingsAnalytics_Factory(analyticsProvider);
  }

  public static SignatureReceiptSettingsAnalytics newInstance(Analytics analytics) {
    return new SignatureReceiptSettingsAnalytics(analytics);
  }
}
