/*
 * Supplies RealGiftCardActivationFlow instances to dependency injection: get resolves Features
 * through the stored provider and hands it to newInstance, which runs the constructor.
 */
package com.squareup.giftcard.activation;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGiftCardActivationFlow_Factory implements Factory<RealGiftCardActivationFlow> {
  private final Provider<Features> featuresProvider;

  public RealGiftCardActivationFlow_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealGiftCardActivationFlow get() {
    // Every call resolves the provider again and constructs a new flow, so this factory caches
    // nothing.
    return newInstance(featuresProvider.get());
  }

  public static RealGiftCardActivationFlow_Factory create(Provider<Features> featuresProvider) {
    return new RealGiftCardActivationFlow_Factory(featuresProvider);
  }

  public static RealGiftCardActivationFlow newInstance(Features features) {
    return new RealGiftCardActivationFlow(features);
  }
}
