/*
 * Makes CancelStoredBalanceSuccessWorkflow instances whose only dependency is the stored balance
 * as default analytics. get() reads that provider each time and passes the value through
 * newInstance to the constructor, so every call yields a new workflow. create() builds a factory
 * around a given provider.
 */
package com.squareup.balance.asdefault.cancel;

import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelStoredBalanceSuccessWorkflow_Factory implements Factory<CancelStoredBalanceSuccessWorkflow> {
  /**
   * Typed as StoredBalanceAsDefaultAnalytics rather than RealStoredBalanceAsDefaultAnalytics, so
   * the object the workflow receives depends on what that type is bound to.
   */
  private final Provider<StoredBalanceAsDefaultAnalytics> storedBalanceAsDefaultAnalyticsProvider;

  public CancelStoredBalanceSuccessWorkflow_Factory(
      Provider<StoredBalanceAsDefaultAnalytics> storedBalanceAsDefaultAnalyticsProvider) {
    this.storedBalanceAsDefaultAnalyticsProvider = storedBalanceAsDefaultAnalyticsProvider;
  }

  @Override
  public CancelStoredBalanceSuccessWorkflow get() {
    return newInstance(storedBalanceAsDefaultAnalyticsProvider.get());
  }

  public static CancelStoredBalanceSuccessWorkflow_Factory create(
      Provider<StoredBalanceAsDefaultAnalytics> storedBalanceAsDefaultAnalyticsProvider) {
    return new CancelStoredBalanceSuccessWorkflow_Factory(storedBalanceAsDefaultAnalyticsProvider);
  }

  public static CancelStoredBalanceSuccessWorkflow newInstance(
      StoredBalanceAsDefaultAnalytics storedBalanceAsDefaultAnalytics) {
    return new CancelStoredBalanceSuccessWorkflow(storedBalanceAsDefaultAnalytics);
  }
}
