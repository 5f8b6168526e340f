/*
 * Supplies CashDrawerSection instances, each constructed from the Features value that
 * featuresProvider returns at get() time. create() and newInstance() are static shortcuts for
 * building the factory or the section directly.
 */
package com.squareup.ui.settings.cashdrawer;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashDrawerSection_Factory implements Factory<CashDrawerSection> {
  private final Provider<Features> featuresProvider;

  public CashDrawerSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public CashDrawerSection get() {
    return newInstance(featuresProvider.get());
  }

  public static CashDrawerSection_Factory create(Provider<Features> featuresProvider) {
    return new CashDrawerSection_Factory(featuresProvider);
  }

  public static CashDrawerSection newInstance(Features features) {
    return new CashDrawerSection(features);
  }
}
