/*
 * Supplies RealLegacyOrderEntryPagesRootScoped objects to Dagger. Six providers are stored at
 * construction, either directly or through create. Each get() call resolves all six and hands the
 * values to newInstance, which passes them by position to the RealLegacyOrderEntryPagesRootScoped
 * constructor. Nothing is cached here, so every get() call produces a new object.
 */
package com.squareup.orderentry.pages;

import com.squareup.badbus.BadBus;
import com.squareup.cogs.Cogs;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLegacyOrderEntryPagesRootScoped_Factory implements Factory<RealLegacyOrderEntryPagesRootScoped> {
  private final Provider<Device> deviceProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<JailKeeper> jailKeeperProvider;

  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  public RealLegacyOrderEntryPagesRootScoped_Factory(Provider<Device> deviceProvider,
      Provider<BadBus> badBusProvider, Provider<Cogs> cogsProvider,
      Provider<JailKeeper> jailKeeperProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider) {
    // The fields are final and are set only here, so one factory always draws from the same six
    // providers.
    this.deviceProvider = deviceProvider;
    this.badBusProvider = badBusProvider;
    this.cogsProvider = cogsProvider;
    this.jailKeeperProvider = jailKeeperProvider;
    this.orderEntryPagesProvider = orderEntryPagesProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
  }

  @Override
  public RealLegacyOrderEntryPagesRootScoped get() {
    // All six providers are resolved before construction, left to right in parameter order. If one
    // of them throws, no object is built and the providers after it are never called.
    return newInstance(deviceProvider.get(), badBusProvider.get(), cogsProvider.get(), jailKeeperProvider.get(), orderEntryPagesProvider.get(), orderEntryScreenStateProvider.get());
  }

  /**
   * Does the same as the constructor. The providers are stored without checks, so a null provider
   * fails only when get() calls it.
   */
  public static RealLegacyOrderEntryPagesRootScoped_Factory create(
      Provider<Device> deviceProvider, Provider<BadBus> badBusProvider,
      Provider<Cogs> cogsProvider, Provider<JailKeeper> jailKeeperProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider) {
    return new RealLegacyOrderEntryPagesRootScoped_Factory(deviceProvider, badBusProvider, cogsProvider, jailKeeperProvider, orderEntryPagesProvider, orderEntryScreenStateProvider);
  }

  /**
   * Builds directly from values that are already resolved. The argument order must match the
   * constructor's parameters.
   */
  public static RealLegacyOrderEntryPagesRootScoped newInstance(Device device, BadBus badBus,
      Cogs cogs, JailKeeper jailKeeper, LegacyOrderEntryPages orderEntryPages,
      LegacyOrderEntryScreenState orderEntryScreenState) {
    return new RealLegacyOrderEntryPagesRootScoped(device, badBus, cogs, jailKeeper, orderEntryPages, orderEntryScreenState);
  }
}
