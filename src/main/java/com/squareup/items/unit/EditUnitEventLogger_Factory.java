/*
 * Builds EditUnitEventLogger for Dagger from an Analytics provider and a Res provider kept in
 * fields; get() resolves one value from each provider per call, while newInstance() accepts ready
 * objects directly.
 */
package com.squareup.items.unit;

import com.squareup.analytics.Analytics;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUnitEventLogger_Factory implements Factory<EditUnitEventLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  public EditUnitEventLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EditUnitEventLogger get() {
    // A new logger is built on every call; this factory caches nothing.
    return newInstance(analyticsProvider.get(), resProvider.get());
  }

  public static EditUnitEventLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider) {
    return new EditUnitEventLogger_Factory(analyticsProvider, resProvider);
  }

  public static EditUnitEventLogger newInstance(Analytics analytics, Res res) {
    return new EditUnitEventLogger(analytics, res);
  }
}
