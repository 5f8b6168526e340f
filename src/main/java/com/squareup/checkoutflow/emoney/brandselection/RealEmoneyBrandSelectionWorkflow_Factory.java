/*
 * Supplies RealEmoneyBrandSelectionWorkflow instances to Dagger from a connectivity monitor
 * provider and an offline-mode monitor provider. The constructor and create store the providers
 * unresolved; get resolves both and passes them to newInstance, which builds the workflow.
 */
package com.squareup.checkoutflow.emoney.brandselection;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmoneyBrandSelectionWorkflow_Factory implements Factory<RealEmoneyBrandSelectionWorkflow> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  public RealEmoneyBrandSelectionWorkflow_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  @Override
  public RealEmoneyBrandSelectionWorkflow get() {
    // The connectivity monitor is resolved before the offline-mode monitor, matching the parameter
    // order of newInstance; every call builds a new workflow.
    return newInstance(connectivityMonitorProvider.get(), offlineModeMonitorProvider.get());
  }

  public static RealEmoneyBrandSelectionWorkflow_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    return new RealEmoneyBrandSelectionWorkflow_Factory(connectivityMonitorProvider, offlineModeMonitorProvider);
  }

  public static RealEmoneyBrandSelectionWorkflow newInstance(
      ConnectivityMonitor connectivityMonitor, OfflineModeMonitor offlineModeMonitor) {
    // Direct construction path for callers that already hold both monitors.
    return new RealEmoneyBrandSelectionWorkflow(connectivityMonitor, offlineModeMonitor);
  }
}
