/*
 * Supplies RealCheckingRebrand instances for injection: get() pulls a Features from its provider
 * and passes it through newInstance to the constructor.
 */
package com.squareup.balance.core.checking;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class RealCheckingRebrand_Factory implements Factory<RealCheckingRebrand> {
  private final Provider<Features> featuresProvider;

  public RealCheckingRebrand_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealCheckingRebrand get() {
    return newInstance(featuresProvider.get());
  }

  public static RealCheckingRebrand_Factory create(Provider<Features> featuresProvider) {
    return new RealCheckingRebrand_Factory(featuresProvider);
  }

  /**
   * Lets a caller that already holds a Features build one directly, without a provider; get()
   * takes this same path and makes a fresh object on every call.
   */
  public static RealCheckingRebrand newInstance(Features features) {
    return new RealCheckingRebrand(features);
  }
}
