/*
 * Dagger Factory for PrinterStationsSection. get() reads Features from its provider and builds a
 * new section on every call; newInstance builds one from a ready Features value.
 */
package com.squareup.ui.settings.printerstations;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterStationsSection_Factory implements Factory<PrinterStationsSection> {
  private final Provider<Features> featuresProvider;

  public PrinterStationsSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PrinterStationsSection get() {
    // Runs the provider once per call and passes the result to the section constructor.
    return newInstance(featuresProvider.get());
  }

  public static PrinterStationsSection_Factory create(Provider<Features> featuresProvider) {
    return new PrinterStationsSection_Factory(featuresProvider);
  }

  public static PrinterStationsSection newInstance(Features features) {
    return new PrinterStationsSection(features);
  }
}
