/*
 * Supplies RealMultipassSessionValidator instances to Dagger from providers of a connectivity
 * monitor, a MultipassService and Features. Each get() call pulls one value from each provider and
 * hands them to newInstance, which runs the validator's constructor, so no validator is shared
 * between calls. create() merely wraps the providers, deferring every lookup until get().
 */
package com.squareup.api.multipassauth;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMultipassSessionValidator_Factory
    implements Factory<RealMultipassSessionValidator> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<MultipassService> multipassServiceProvider;

  private final Provider<Features> featuresProvider;

  public RealMultipassSessionValidator_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MultipassService> multipassServiceProvider,
      Provider<Features> featuresProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.multipassServiceProvider = multipassServiceProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Providers are read in the same order as the constructor's parameters; nothing is cached, so a
   * provider scoped elsewhere decides whether dependencies are shared.
   */
  @Override public RealMultipassSessionValidator get() {
    return newInstance(connectivityMonitorProvider.get(), multipassServiceProvider.get(), featuresProvider.get());
  }

  public static RealMultipassSessionValidator_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MultipassService> multipassServiceProvider,
      Provider<Features> featuresProvider) {
    return new RealMultipassSessionValidator_Factory(connectivityMonitorProvider, multipassServiceProvider, featuresProvider);
  }

  /**
   * Direct construction path for callers holding the dependencies, bypassing the providers
   * entirely.
   */
  public static RealMultipassSessionValidator newInstance(ConnectivityMonitor connectivityMonitor, MultipassService multipassService, Features features) {
    return new RealMultipassSessionValidator(connectivityMonitor, multipassService, features);
  }
}
