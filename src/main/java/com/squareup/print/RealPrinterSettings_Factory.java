/*
 * Dagger factory that builds a RealPrinterSettings from a Features provider, resolving the
 * provider and constructing a new instance on every get.
 */
package com.squareup.print;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPrinterSettings_Factory implements Factory<RealPrinterSettings> {
  private final Provider<Features> featuresProvider;

  public RealPrinterSettings_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealPrinterSettings get() {
    return newInstance(featuresProvider.get());
  }

  public static RealPrinterSettings_Factory create(Provider<Features> featuresProvider) {
    return new RealPrinterSettings_Factory(featuresProvider);
  }

  public static RealPrinterSettings newInstance(Features features) {
    return new RealPrinterSettings(features);
  }
}
