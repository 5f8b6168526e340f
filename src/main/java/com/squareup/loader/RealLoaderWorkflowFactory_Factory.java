/*
 * Builds RealLoaderWorkflowFactory instances for Dagger by keeping a provider of the connectivity
 * monitor and, on each get(), taking a value from it and passing it to the constructor through
 * newInstance.
 */
package com.squareup.loader;

import com.squareup.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoaderWorkflowFactory_Factory implements Factory<RealLoaderWorkflowFactory> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public RealLoaderWorkflowFactory_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public RealLoaderWorkflowFactory get() {
    // The provider is asked again on every call, so whether separate workflow factories share one
    // monitor depends on how that provider is scoped.
    return newInstance(connectivityMonitorProvider.get());
  }

  public static RealLoaderWorkflowFactory_Factory create(Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new RealLoaderWorkflowFactory_Factory(connectivityMonitorProvider);
  }

  public static RealLoaderWorkflowFactory newInstance(ConnectivityMonitor connectivityMonitor) {
    return new RealLoaderWorkflowFactory(connectivityMonitor);
  }
}
