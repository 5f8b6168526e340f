/*
 * Dagger factory for PrintersV2FlagProvider: get() fetches Features from the held provider and
 * passes it to newInstance, which calls the constructor; create() wraps a given provider in a new
 * factory.
 */
package com.squareup.printers;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintersV2FlagProvider_Factory implements Factory<PrintersV2FlagProvider> {
  private final Provider<Features> featuresProvider;

  public PrintersV2FlagProvider_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PrintersV2FlagProvider get() {
    // Features is resolved at get() time, not when the factory is made, so each call yields a new
    // flag provider.
    return newInstance(featuresProvider.get());
  }

  public static PrintersV2FlagProvider_Factory create(Provider<Features> featuresProvider) {
    return new PrintersV2FlagProvider_Factory(featuresProvider);
  }

  public static PrintersV2FlagProvider newInstance(Features features) {
    return new PrintersV2FlagProvider(features);
  }
}
