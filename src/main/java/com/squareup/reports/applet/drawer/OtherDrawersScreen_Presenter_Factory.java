/*
 * Builds OtherDrawersScreen.Presenter from five providers: navigation, connectivity, the shift
 * manager factory, and two DateFormat instances. get() calls each provider once per presenter and
 * passes the values to newInstance in constructor order. create and newInstance are static entry
 * points; the latter builds a presenter from values already in hand.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;

import flow.Flow;

import java.text.DateFormat;

import javax.inject.Provider;

public final class OtherDrawersScreen_Presenter_Factory
    implements Factory<OtherDrawersScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  /**
   * Both formatter providers share the type DateFormat, so the compiler cannot tell them apart.
   * Only their position keeps the date formatter from landing in the time slot.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  public OtherDrawersScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider) {
    this.flowProvider = flowProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public OtherDrawersScreen.Presenter get() {
    // The order is date formatter, then time formatter. Swapping these two lines would still
    // compile but would give the presenter the wrong formatter in each slot.
    return newInstance(
        flowProvider.get(),
        connectivityMonitorProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        dateFormatterProvider.get(),
        timeFormatterProvider.get());
  }

  public static OtherDrawersScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider) {
    return new OtherDrawersScreen_Presenter_Factory(
        flowProvider,
        connectivityMonitorProvider,
        cashDrawerShiftManagerFactoryProvider,
        dateFormatterProvider,
        timeFormatterProvider);
  }

  /**
   * Takes the two DateFormat values in the same date-then-time order as get(). Callers must keep
   * that order.
   */
  public static OtherDrawersScreen.Presenter newInstance(
      Flow flow,
      ConnectivityMonitor connectivityMonitor,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      DateFormat dateFormatter,
      DateFormat timeFormatter) {
    return new OtherDrawersScreen.Presenter(
        flow,
        connectivityMonitor,
        cashDrawerShiftManagerFactory,
        dateFormatter,
        timeFormatter);
  }
}
