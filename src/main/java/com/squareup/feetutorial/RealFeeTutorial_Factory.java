/*
 * Dagger factory for RealFeeTutorial that resolves feature flags, RateTours and analytics eagerly
 * but passes the Flow provider wrapped in a Lazy, so no Flow lookup happens when the tutorial is
 * built.
 */
package com.squareup.feetutorial;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealFeeTutorial_Factory implements Factory<RealFeeTutorial> {
  private final Provider<Features> featuresProvider;

  private final Provider<RateTours> rateToursProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  public RealFeeTutorial_Factory(
      Provider<Features> featuresProvider,
      Provider<RateTours> rateToursProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider) {
    this.featuresProvider = featuresProvider;
    this.rateToursProvider = rateToursProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public RealFeeTutorial get() {
    // Only the Flow is deferred: features, rate tours and analytics are fetched now, while
    // DoubleCheck.lazy waits for the tutorial's first get() on the Lazy and then reuses that Flow.
    return newInstance(
        featuresProvider.get(),
        rateToursProvider.get(),
        analyticsProvider.get(),
        DoubleCheck.lazy(flowProvider));
  }

  public static RealFeeTutorial_Factory create(
      Provider<Features> featuresProvider,
      Provider<RateTours> rateToursProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider) {
    return new RealFeeTutorial_Factory(
        featuresProvider, rateToursProvider, analyticsProvider, flowProvider);
  }

  /**
   * Takes a Lazy<Flow> rather than a Flow, so callers building a RealFeeTutorial by hand must
   * supply the wrapper themselves.
   */
  public static RealFeeTutorial newInstance(
      Features features, RateTours rateTours, Analytics analytics, Lazy<Flow> lazyFlow) {
    return new RealFeeTutorial(features, rateTours, analytics, lazyFlow);
  }
}
