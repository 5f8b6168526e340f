/*
 * Supplies UseV2CardreadersFlag objects to Dagger from a single Features provider, which is read
 * once per get() call and passed to the UseV2CardreadersFlag constructor through newInstance.
 */
package com.squareup.cardreaders;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseV2CardreadersFlag_Factory implements Factory<UseV2CardreadersFlag> {
  private final Provider<Features> featuresProvider;

  public UseV2CardreadersFlag_Factory(Provider<Features> featuresProvider) {
    // Stored only; Features is not resolved until get() runs.
    this.featuresProvider = featuresProvider;
  }

  @Override
  public UseV2CardreadersFlag get() {
    return newInstance(featuresProvider.get());
  }

  public static UseV2CardreadersFlag_Factory create(Provider<Features> featuresProvider) {
    return new UseV2CardreadersFlag_Factory(featuresProvider);
  }

  public static UseV2CardreadersFlag newInstance(Features features) {
    return new UseV2CardreadersFlag(features);
  }
}
