/*
 * Builds SharedSettingsAnalytics for dependency injection: get() pulls an Analytics from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.squareup.ui.settings.sharedsettings;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedSettingsAnalytics_Factory implements Factory<SharedSettingsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SharedSettingsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SharedSettingsAnalytics get() {
    // The provider is asked on every call, and newInstance always constructs, so each get()
    // returns a new SharedSettingsAnalytics.
    return newInstance(analyticsProvider.get());
  }

  public static SharedSettingsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new SharedSettingsAnalytics_Factory(analyticsProvider);
  }

  public static SharedSettingsAnalytics newInstance(Analytics analytics) {
    return new SharedSettingsAnalytics(analytics);
  }
}
