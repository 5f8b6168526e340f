/*
 * Dagger Factory for UpdateFilterFlow holding providers for the flow and the two analytics
 * objects. get calls each provider and hands the values to the public constructor in its order.
 * create only wraps the providers, and newInstance builds one from values the caller already has.
 */
package com.squareup.ui.crm.flow;

import com.squareup.crm.analytics.CustomerListFilterAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class UpdateFilterFlow_Factory implements Factory<UpdateFilterFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<CustomerListFilterAnalytics> analyticsProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public UpdateFilterFlow_Factory(
      Provider<Flow> flowProvider,
      Provider<CustomerListFilterAnalytics> analyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  @Override
  public UpdateFilterFlow get() {
    // Builds a new UpdateFilterFlow on every call; the factory keeps no instance of its own.
    return newInstance(flowProvider.get(), analyticsProvider.get(), viewAnalyticsProvider.get());
  }

  public static UpdateFilterFlow_Factory create(
      Provider<Flow> flowProvider,
      Provider<CustomerListFilterAnalytics> analyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new UpdateFilterFlow_Factory(flowProvider, analyticsProvider, viewAnalyticsProvider);
  }

  public static UpdateFilterFlow newInstance(
      Flow flow,
      CustomerListFilterAnalytics analytics,
      DirectoryViewAnalytics viewAnalytics) {
    return new UpdateFilterFlow(flow, analytics, viewAnalytics);
  }
}
