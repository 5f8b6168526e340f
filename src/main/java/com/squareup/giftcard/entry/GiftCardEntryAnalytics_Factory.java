/*
 * Supplies GiftCardEntryAnalytics instances to dependency injection: the provider given at
 * construction is resolved on each get call, and its Analytics value is passed to newInstance.
 */
package com.squareup.giftcard.entry;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardEntryAnalytics_Factory implements Factory<GiftCardEntryAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public GiftCardEntryAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GiftCardEntryAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static GiftCardEntryAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new GiftCardEntryAnalytics_Factory(analyticsProvider);
  }

  /**
   * Static entry point that skips the provider lookup, for callers already holding an Analytics
   * instance.
   */
  public static GiftCardEntryAnalytics newInstance(Analytics analytics) {
    return new GiftCardEntryAnalytics(analytics);
  }
}
