/*
 * Builds OrderTicketsSection objects for Dagger from a Features provider. get reads the provider
 * once per call and passes the result to newInstance, while create only wraps the provider without
 * reading it.
 */
package com.squareup.ui.settings.ordertickets;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTicketsSection_Factory implements Factory<OrderTicketsSection> {
  private final Provider<Features> featuresProvider;

  public OrderTicketsSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public OrderTicketsSection get() {
    return newInstance(featuresProvider.get());
  }

  public static OrderTicketsSection_Factory create(Provider<Features> featuresProvider) {
    return new OrderTicketsSection_Factory(featuresProvider);
  }

  public static OrderTicketsSection newInstance(Features features) {
    return new OrderTicketsSection(features);
  }
}
