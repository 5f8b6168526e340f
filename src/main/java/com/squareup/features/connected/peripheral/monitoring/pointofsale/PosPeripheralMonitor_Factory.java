/*
 * Supplies PosPeripheralMonitor instances for dependency injection from six providers: card
 * readers, offline mode, connectivity, merchant location settings, employee passcode state and
 * feature flags. The static create method wraps these providers in a factory, and get() resolves
 * every provider on each call. newInstance is the only place here that calls the monitor's
 * constructor. A change to that constructor's parameters must therefore be matched in the fields,
 * in both parameter lists and in all three methods.
 */
package com.squareup.features.connected.peripheral.monitoring.pointofsale;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.permissions.EmployeeManagementPasscodeStateProvider;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPeripheralMonitor_Factory implements Factory<PosPeripheralMonitor> {
  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<OfflineModeMonitor> offlineMonitorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Feeds the monitor constructor's fourth argument, the merchant location settings, despite the
   * field's name.
   */
  private final Provider<MerchantLocationSettingsProvider> profileStateProvider;

  private final Provider<EmployeeManagementPasscodeStateProvider> employeeManagementProvider;

  private final Provider<Features> featuresProvider;

  public PosPeripheralMonitor_Factory(Provider<Cardreaders> cardreadersProvider,
      Provider<OfflineModeMonitor> offlineMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MerchantLocationSettingsProvider> profileStateProvider,
      Provider<EmployeeManagementPasscodeStateProvider> employeeManagementProvider,
      Provider<Features> featuresProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.offlineMonitorProvider = offlineMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.profileStateProvider = profileStateProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PosPeripheralMonitor get() {
    // Builds a new PosPeripheralMonitor on every call, resolving the providers in argument order
    // from cardreaders first to features last.
    return newInstance(cardreadersProvider.get(), offlineMonitorProvider.get(), connectivityMonitorProvider.get(), profileStateProvider.get(), employeeManagementProvider.get(), featuresProvider.get());
  }

  public static PosPeripheralMonitor_Factory create(
      Provider<Cardreaders> cardreadersProvider,
      Provider<OfflineModeMonitor> offlineMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MerchantLocationSettingsProvider> profileStateProvider,
      Provider<EmployeeManagementPasscodeStateProvider> employeeManagementProvider,
      Provider<Features> featuresProvider) {
    return new PosPeripheralMonitor_Factory(cardreadersProvider, offlineMonitorProvider, connectivityMonitorProvider, profileStateProvider, employeeManagementProvider, featuresProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same six-argument order as the monitor
   * constructor, so callers can build a monitor without any providers.
   */
  public static PosPeripheralMonitor newInstance(Cardreaders cardreaders,
      OfflineModeMonitor offlineMonitor, ConnectivityMonitor connectivityMonitor,
      MerchantLocationSettingsProvider profileState,
      EmployeeManagementPasscodeStateProvider employeeManagement, Features features) {
    return new PosPeripheralMonitor(cardreaders, offlineMonitor, connectivityMonitor, profileState, employeeManagement, features);
  }
}
