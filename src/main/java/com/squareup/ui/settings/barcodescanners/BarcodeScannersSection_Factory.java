/*
 * Dagger factory for BarcodeScannersSection. Each get() reads Features from its provider and
 * constructs a new section, and newInstance() builds one directly from a Features value already in
 * hand.
 */
package com.squareup.ui.settings.barcodescanners;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannersSection_Factory implements Factory<BarcodeScannersSection> {
  private final Provider<Features> featuresProvider;

  public BarcodeScannersSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public BarcodeScannersSection get() {
    return newInstance(featuresProvider.get());
  }

  public static BarcodeScannersSection_Factory create(Provider<Features> featuresProvider) {
    return new BarcodeScannersSection_Factory(featuresProvider);
  }

  public static BarcodeScannersSection newInstance(Features features) {
    return new BarcodeScannersSection(features);
  }
}
