/*
 * Builds a RealCashDrawerShiftManagerFactory for dependency injection from three providers:
 * feature flags, a remote shift manager and a local shift manager. The constructor stores the
 * providers. get() resolves each one at call time and hands the results to newInstance, and create
 * is the static entry point that wires the providers in.
 */
package com.squareup.cashdrawershiftmanagerfactory;

import com.squareup.cashdrawershiftmanager.LocalCashDrawerShiftManager;
import com.squareup.cashdrawershiftmanager.RemoteCashDrawerShiftManager;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCashDrawerShiftManagerFactory_Factory implements Factory<RealCashDrawerShiftManagerFactory> {
  private final Provider<Features> featuresProvider;

  private final Provider<RemoteCashDrawerShiftManager> remoteManagerProvider;

  private final Provider<LocalCashDrawerShiftManager> localManagerProvider;

  public RealCashDrawerShiftManagerFactory_Factory(Provider<Features> featuresProvider,
      Provider<RemoteCashDrawerShiftManager> remoteManagerProvider,
      Provider<LocalCashDrawerShiftManager> localManagerProvider) {
    this.featuresProvider = featuresProvider;
    this.remoteManagerProvider = remoteManagerProvider;
    this.localManagerProvider = localManagerProvider;
  }

  @Override
  public RealCashDrawerShiftManagerFactory get() {
    // Every call resolves all three providers again, so whether the managers are shared between
    // factories depends on how those providers are scoped, not on this class.
    return newInstance(featuresProvider.get(), remoteManagerProvider.get(), localManagerProvider.get());
  }

  public static RealCashDrawerShiftManagerFactory_Factory create(
      Provider<Features> featuresProvider,
      Provider<RemoteCashDrawerShiftManager> remoteManagerProvider,
      Provider<LocalCashDrawerShiftManager> localManagerProvider) {
    return new RealCashDrawerShiftManagerFactory_Factory(featuresProvider, remoteManagerProvider, localManagerProvider);
  }

  /**
   * Plain constructor call taking already-resolved dependencies, so it can be used without any
   * providers.
   */
  public static RealCashDrawerShiftManagerFactory newInstance(Features features,
      RemoteCashDrawerShiftManager remoteManager, LocalCashDrawerShiftManager localManager) {
    return new RealCashDrawerShiftManagerFactory(features, remoteManager, localManager);
  }
}
