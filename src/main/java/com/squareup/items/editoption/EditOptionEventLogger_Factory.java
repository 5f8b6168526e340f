/*
 * Builds EditOptionEventLogger instances for Dagger from a Provider of Analytics, which the
 * factory holds and queries on every get(). newInstance skips the provider and takes an Analytics
 * directly, so code outside injection can build the logger the same way.
 */
package com.squareup.items.editoption;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOptionEventLogger_Factory implements Factory<EditOptionEventLogger> {
  private final Provider<Analytics> analyticsProvider;

  public EditOptionEventLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditOptionEventLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static EditOptionEventLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new EditOptionEventLogger_Factory(analyticsProvider);
  }

  public static EditOptionEventLogger newInstance(Analytics analytics) {
    return new EditOptionEventLogger(analytics);
  }
}
