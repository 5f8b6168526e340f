/*
 * Dagger factory for SwipeChipCardsAnalytics: get() pulls an Analytics from the held provider and
 * builds a new instance on every call. The static create and newInstance let wiring code start
 * from a provider or from a ready Analytics.
 */
package com.squareup.ui.settings.swipechipcards;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeChipCardsAnalytics_Factory implements Factory<SwipeChipCardsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SwipeChipCardsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SwipeChipCardsAnalytics get() {
    // Nothing is cached, so two calls give two distinct objects.
    return newInstance(analyticsProvider.get());
  }

  public static SwipeChipCardsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new SwipeChipCardsAnalytics_Factory(analyticsProvider);
  }

  public static SwipeChipCardsAnalytics newInstance(Analytics analytics) {
    return new SwipeChipCardsAnalytics(analytics);
  }
}
