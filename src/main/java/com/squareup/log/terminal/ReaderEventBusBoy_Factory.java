/*
 * Dagger factory that builds a ReaderEventBusBoy from an Analytics provider and a SwipeBus
 * provider. create wraps the providers, and newInstance builds the object from values that are
 * already available.
 */
package com.squareup.log.terminal;

import com.squareup.analytics.Analytics;
import com.squareup.wavpool.swipe.SwipeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderEventBusBoy_Factory implements Factory<ReaderEventBusBoy> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SwipeBus> swipeBusProvider;

  public ReaderEventBusBoy_Factory(
      Provider<Analytics> analyticsProvider, Provider<SwipeBus> swipeBusProvider) {
    this.analyticsProvider = analyticsProvider;
    this.swipeBusProvider = swipeBusProvider;
  }

  @Override
  public ReaderEventBusBoy get() {
    // Each call reads both providers again and builds a new ReaderEventBusBoy.
    return newInstance(analyticsProvider.get(), swipeBusProvider.get());
  }

  public static ReaderEventBusBoy_Factory create(
      Provider<Analytics> analyticsProvider, Provider<SwipeBus> swipeBusProvider) {
    return new ReaderEventBusBoy_Factory(analyticsProvider, swipeBusProvider);
  }

  public static ReaderEventBusBoy newInstance(Analytics analytics, SwipeBus swipeBus) {
    return new ReaderEventBusBoy(analytics, swipeBus);
  }
}
