/*
 * Builds OpenRemoteDrawerDetailScreen.Presenter from three providers: navigation, connectivity and
 * the shift manager factory. get() calls each provider once per presenter and hands the values to
 * newInstance in constructor order. create and newInstance are static entry points, the latter for
 * building a presenter from values already in hand.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class OpenRemoteDrawerDetailScreen_Presenter_Factory
    implements Factory<OpenRemoteDrawerDetailScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  public OpenRemoteDrawerDetailScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider) {
    this.flowProvider = flowProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
  }

  @Override
  public OpenRemoteDrawerDetailScreen.Presenter get() {
    // Each call yields a new presenter built from the providers' current values. Nothing is cached
    // here.
    return newInstance(
        flowProvider.get(),
        connectivityMonitorProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get());
  }

  public static OpenRemoteDrawerDetailScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider) {
    return new OpenRemoteDrawerDetailScreen_Presenter_Factory(
        flowProvider, connectivityMonitorProvider, cashDrawerShiftManagerFactoryProvider);
  }

  public static OpenRemoteDrawerDetailScreen.Presenter newInstance(
      Flow flow,
      ConnectivityMonitor connectivityMonitor,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory) {
    // This relies on the Presenter constructor being reachable from this package.
    return new OpenRemoteDrawerDetailScreen.Presenter(
        flow, connectivityMonitor, cashDrawerShiftManagerFactory);
  }
}
