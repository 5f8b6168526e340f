/*
 * Builds AdjustTipConnectivityUtils from a connectivity monitor provider and a resources provider,
 * reading both on each get and returning a new instance every time. create and newInstance offer
 * static construction from providers or from plain dependencies.
 */
package com.squareup.ui.activity;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustTipConnectivityUtils_Factory implements Factory<AdjustTipConnectivityUtils> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Res> resProvider;

  public AdjustTipConnectivityUtils_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Res> resProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.resProvider = resProvider;
  }

  @Override public AdjustTipConnectivityUtils get() {
    return newInstance(connectivityMonitorProvider.get(), resProvider.get());
  }

  public static AdjustTipConnectivityUtils_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Res> resProvider) {
    return new AdjustTipConnectivityUtils_Factory(connectivityMonitorProvider, resProvider);
  }

  public static AdjustTipConnectivityUtils newInstance(ConnectivityMonitor connectivityMonitor,
      Res res) {
    return new AdjustTipConnectivityUtils(connectivityMonitor, res);
  }
}
