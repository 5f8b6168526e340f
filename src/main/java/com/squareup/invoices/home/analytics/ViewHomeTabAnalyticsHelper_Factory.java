/*
 * Supplies ViewHomeTabAnalyticsHelper objects to Dagger from two providers, one for the analytics
 * sink and one for a computation scheduler. Each get() pulls one value from each provider and
 * hands them to newInstance, which calls the constructor. Nothing is cached here, so every get()
 * call yields a fresh helper.
 */
package com.squareup.invoices.home.analytics;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewHomeTabAnalyticsHelper_Factory implements Factory<ViewHomeTabAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public ViewHomeTabAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public ViewHomeTabAnalyticsHelper get() {
    // Both providers are asked on every call, so whether the analytics or scheduler value is
    // shared depends on those providers and not on this factory.
    return newInstance(analyticsProvider.get(), computationSchedulerProvider.get());
  }

  public static ViewHomeTabAnalyticsHelper_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new ViewHomeTabAnalyticsHelper_Factory(analyticsProvider, computationSchedulerProvider);
  }

  public static ViewHomeTabAnalyticsHelper newInstance(Analytics analytics,
      Scheduler computationScheduler) {
    return new ViewHomeTabAnalyticsHelper(analytics, computationScheduler);
  }
}
