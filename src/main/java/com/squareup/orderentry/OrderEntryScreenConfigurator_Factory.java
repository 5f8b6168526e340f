/*
 * Supplies OrderEntryScreenConfigurator to Dagger from a Features provider. get() resolves the
 * provider and builds a new configurator each time, and newInstance builds one directly from a
 * Features instance.
 */
package com.squareup.orderentry;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryScreenConfigurator_Factory
    implements Factory<OrderEntryScreenConfigurator> {
  private final Provider<Features> featuresProvider;

  public OrderEntryScreenConfigurator_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public OrderEntryScreenConfigurator get() {
    // The Features instance is fetched here on each get(), not when the factory is built.
    return newInstance(featuresProvider.get());
  }

  public static OrderEntryScreenConfigurator_Factory create(
      Provider<Features> featuresProvider) {
    return new OrderEntryScreenConfigurator_Factory(featuresProvider);
  }

  public static OrderEntryScreenConfigurator newInstance(Features features) {
    return new OrderEntryScreenConfigurator(features);
  }
}
