/*
 * Dagger factory that builds TileAppearanceAnalytics from a provider of Analytics. Each get() call
 * reads the provider and passes the value to newInstance, which calls the injected constructor;
 * create only wraps the provider and reads nothing.
 */
package com.squareup.ui.settings.tiles;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileAppearanceAnalytics_Factory implements Factory<TileAppearanceAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public TileAppearanceAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TileAppearanceAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static TileAppearanceAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new TileAppearanceAnalytics_Factory(analyticsProvider);
  }

  public static TileAppearanceAnalytics newInstance(Analytics analytics) {
    return new TileAppearanceAnalytics(analytics);
  }
}
