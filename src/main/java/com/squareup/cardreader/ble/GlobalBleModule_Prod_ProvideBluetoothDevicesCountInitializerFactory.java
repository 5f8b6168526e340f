/*
 * Supplies the BluetoothDevicesCountInitializer for dependency injection by delegating to a given
 * GlobalBleModule.Prod instance. get() resolves the application, listeners and utilities from
 * their providers but passes the BluetoothAdapter provider through unresolved, so the adapter is
 * fetched only when the initializer asks for it. The static method rejects a null result from the
 * module, so a missing initializer fails at injection time.
 */
package com.squareup.cardreader.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.logging.BluetoothDevicesCountInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_Prod_ProvideBluetoothDevicesCountInitializerFactory implements Factory<BluetoothDevicesCountInitializer> {
  /**
   * Held because the Prod provider method is an instance method and needs a receiver.
   */
  private final GlobalBleModule.Prod module;

  private final Provider<Application> applicationProvider;

  private final Provider<RealCardReaderListeners> realCardReaderListenersProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  public GlobalBleModule_Prod_ProvideBluetoothDevicesCountInitializerFactory(GlobalBleModule.Prod module,
      Provider<Application> applicationProvider,
      Provider<RealCardReaderListeners> realCardReaderListenersProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.realCardReaderListenersProvider = realCardReaderListenersProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
  }

  @Override
  public BluetoothDevicesCountInitializer get() {
    // Three providers are resolved on every call and nothing caches the result, so each get()
    // builds a new initializer.
    return provideBluetoothDevicesCountInitializer(module, applicationProvider.get(),
        realCardReaderListenersProvider.get(), bluetoothAdapterProvider,
        bluetoothUtilsProvider.get());
  }

  public static GlobalBleModule_Prod_ProvideBluetoothDevicesCountInitializerFactory create(
      GlobalBleModule.Prod module, Provider<Application> applicationProvider,
      Provider<RealCardReaderListeners> realCardReaderListenersProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    return new GlobalBleModule_Prod_ProvideBluetoothDevicesCountInitializerFactory(module, applicationProvider, realCardReaderListenersProvider, bluetoothAdapterProvider, bluetoothUtilsProvider);
  }

  public static BluetoothDevicesCountInitializer provideBluetoothDevicesCountInitializer(
      GlobalBleModule.Prod instance, Application application,
      RealCardReaderListeners realCardReaderListeners,
      Provider<BluetoothAdapter> bluetoothAdapterProvider, BluetoothUtils bluetoothUtils) {
    // checkNotNullFromProvides throws if the module returns null, turning that into an immediate
    // failure at injection rather than a later null dereference.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothDevicesCountInitializer(application, realCardReaderListeners, bluetoothAdapterProvider, bluetoothUtils));
  }
}
