/*
 * Builds the BluetoothDiscoverer through GlobalBleModule's provideBluetoothDiscoverer from a
 * BluetoothAdapter provider, BluetoothUtils, MainThread and a ThreadEnforcer. BluetoothUtils,
 * MainThread and the enforcer are resolved on every get(). The adapter is passed as an unresolved
 * Provider, so the module or the discoverer chooses when to fetch it. The result feeds both the
 * Prod WirelessSearcher factory and the discovery broadcast receiver factory.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothAdapter;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_ProvideBluetoothDiscovererFactory implements Factory<BluetoothDiscoverer> {
  private final GlobalBleModule module;

  /**
   * This provider yields a BluetoothAdapter, not a BluetoothDiscoverer, and it is stored and
   * forwarded without get() being called.
   */
  private final Provider<BluetoothAdapter> bluetoothDiscovererProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GlobalBleModule_ProvideBluetoothDiscovererFactory(GlobalBleModule module,
      Provider<BluetoothAdapter> bluetoothDiscovererProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<MainThread> mainThreadProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.module = module;
    this.bluetoothDiscovererProvider = bluetoothDiscovererProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public BluetoothDiscoverer get() {
    // Only the three non-adapter arguments are resolved here, so this factory never fetches the
    // adapter by itself.
    return provideBluetoothDiscoverer(module, bluetoothDiscovererProvider, bluetoothUtilsProvider.get(), mainThreadProvider.get(), threadEnforcerProvider.get());
  }

  public static GlobalBleModule_ProvideBluetoothDiscovererFactory create(GlobalBleModule module,
      Provider<BluetoothAdapter> bluetoothDiscovererProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<MainThread> mainThreadProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GlobalBleModule_ProvideBluetoothDiscovererFactory(module, bluetoothDiscovererProvider, bluetoothUtilsProvider, mainThreadProvider, threadEnforcerProvider);
  }

  public static BluetoothDiscoverer provideBluetoothDiscoverer(GlobalBleModule instance,
      Provider<BluetoothAdapter> bluetoothDiscovererProvider,
      BluetoothUtils bluetoothUtils, MainThread mainThread, ThreadEnforcer threadEnforcer) {
    // A null discoverer from the module raises a NullPointerException instead of reaching its
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothDiscoverer(bluetoothDiscovererProvider, bluetoothUtils, mainThread, threadEnforcer));
  }
}
