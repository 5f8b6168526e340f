/*
 * Supplies RealMultipassDeviceIdUpdater instances to the Dagger graph from three providers. get()
 * reads a connectivity monitor, a MultipassService and a Features set at call time and passes them
 * through newInstance to the updater's constructor, so each get() builds a new updater. create()
 * only stores the providers and resolves nothing.
 */
package com.squareup.api.multipassauth;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMultipassDeviceIdUpdater_Factory
    implements Factory<RealMultipassDeviceIdUpdater> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<MultipassService> multipassServiceProvider;

  private final Provider<Features> featuresProvider;

  public RealMultipassDeviceIdUpdater_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MultipassService> multipassServiceProvider,
      Provider<Features> featuresProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.multipassServiceProvider = multipassServiceProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public RealMultipassDeviceIdUpdater get() {
    return newInstance(connectivityMonitorProvider.get(), multipassServiceProvider.get(), featuresProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory does not yet require any of
   * the three dependencies to be available.
   */
  public static RealMultipassDeviceIdUpdater_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MultipassService> multipassServiceProvider,
      Provider<Features> featuresProvider) {
    return new RealMultipassDeviceIdUpdater_Factory(connectivityMonitorProvider, multipassServiceProvider, featuresProvider);
  }

  /**
   * Lets code that already holds all three dependencies skip the providers; the argument order
   * must stay in step with the updater constructor.
   */
  public static RealMultipassDeviceIdUpdater newInstance(ConnectivityMonitor connectivityMonitor, MultipassService multipassService, Features features) {
    return new RealMultipassDeviceIdUpdater(connectivityMonitor, multipassService, features);
  }
}
