/*
 * Dagger factory for RealEditCustomerFlow. get() resolves DirectoryViewAnalytics eagerly but
 * passes the Flow in as a Lazy, so the Flow is not fetched while the object is being built.
 */
package com.squareup.ui.crm.edit;

import com.squareup.crm.analytics.DirectoryViewAnalytics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealEditCustomerFlow_Factory implements Factory<RealEditCustomerFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public RealEditCustomerFlow_Factory(
      Provider<Flow> flowProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.flowProvider = flowProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  @Override public RealEditCustomerFlow get() {
    // DoubleCheck.lazy defers flowProvider.get() until the first Lazy.get() call. Later calls
    // return that same instance.
    return newInstance(DoubleCheck.lazy(flowProvider), viewAnalyticsProvider.get());
  }

  public static RealEditCustomerFlow_Factory create(
      Provider<Flow> flowProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new RealEditCustomerFlow_Factory(flowProvider, viewAnalyticsProvider);
  }

  public static RealEditCustomerFlow newInstance(Lazy<Flow> flow,
      DirectoryViewAnalytics viewAnalytics) {
    return new RealEditCustomerFlow(flow, viewAnalytics);
  }
}
