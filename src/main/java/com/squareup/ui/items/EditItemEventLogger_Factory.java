/*
 * Builds EditItemEventLogger instances from an Analytics provider and an EditOptionEventLogger
 * provider. get resolves both providers on every call and passes the values to newInstance, so
 * each call constructs a new logger. newInstance can also build one directly from plain values.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.items.editoption.EditOptionEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditItemEventLogger_Factory implements Factory<EditItemEventLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EditOptionEventLogger> editOptionEventLoggerProvider;

  public EditItemEventLogger_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.editOptionEventLoggerProvider = editOptionEventLoggerProvider;
  }

  @Override
  public EditItemEventLogger get() {
    // Arguments are resolved in constructor order, analytics first.
    return newInstance(analyticsProvider.get(), editOptionEventLoggerProvider.get());
  }

  public static EditItemEventLogger_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider) {
    return new EditItemEventLogger_Factory(analyticsProvider, editOptionEventLoggerProvider);
  }

  public static EditItemEventLogger newInstance(
      Analytics analytics,
      EditOptionEventLogger editOptionEventLogger) {
    return new EditItemEventLogger(analytics, editOptionEventLogger);
  }
}
