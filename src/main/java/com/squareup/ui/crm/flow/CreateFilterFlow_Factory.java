/*
 * Dagger Factory for CreateFilterFlow. get resolves the three providers on each call and passes
 * them to newInstance, which calls the public constructor, so every call returns a new
 * CreateFilterFlow. create builds the factory from the same three providers.
 */
package com.squareup.ui.crm.flow;

import com.squareup.crm.analytics.CustomerListFilterAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CreateFilterFlow_Factory implements Factory<CreateFilterFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<CustomerListFilterAnalytics> analyticsProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public CreateFilterFlow_Factory(
      Provider<Flow> flowProvider,
      Provider<CustomerListFilterAnalytics> analyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  @Override
  public CreateFilterFlow get() {
    // Providers are resolved again on every call.
    return newInstance(flowProvider.get(), analyticsProvider.get(), viewAnalyticsProvider.get());
  }

  public static CreateFilterFlow_Factory create(
      Provider<Flow> flowProvider,
      Provider<CustomerListFilterAnalytics> analyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new CreateFilterFlow_Factory(flowProvider, analyticsProvider, viewAnalyticsProvider);
  }

  /**
   * Argument order must match the CreateFilterFlow constructor.
   */
  public static CreateFilterFlow newInstance(
      Flow flow, CustomerListFilterAnalytics analytics, DirectoryViewAnalytics viewAnalytics) {
    return new CreateFilterFlow(flow, analytics, viewAnalytics);
  }
}
