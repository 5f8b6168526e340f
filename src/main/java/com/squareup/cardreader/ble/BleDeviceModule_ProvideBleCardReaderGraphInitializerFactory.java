/*
 * Supplies the BleCardReaderGraphInitializer by passing a freshly resolved BleBackendListenerV2 to
 * the BleDeviceModule instance's provider method and null-checking the result.
 */
package com.squareup.cardreader.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleDeviceModule_ProvideBleCardReaderGraphInitializerFactory implements Factory<BleCardReaderGraphInitializer> {
  private final BleDeviceModule module;

  private final Provider<BleBackendListenerV2> bleBackendListenerV2Provider;

  public BleDeviceModule_ProvideBleCardReaderGraphInitializerFactory(BleDeviceModule module,
      Provider<BleBackendListenerV2> bleBackendListenerV2Provider) {
    this.module = module;
    this.bleBackendListenerV2Provider = bleBackendListenerV2Provider;
  }

  @Override
  public BleCardReaderGraphInitializer get() {
    // Each get() resolves the V2 listener again. Whether that yields a new or a shared listener
    // depends on the provider passed in.
    return provideBleCardReaderGraphInitializer(module, bleBackendListenerV2Provider.get());
  }

  public static BleDeviceModule_ProvideBleCardReaderGraphInitializerFactory create(
      BleDeviceModule module,
      Provider<BleBackendListenerV2> bleBackendListenerV2Provider) {
    return new BleDeviceModule_ProvideBleCardReaderGraphInitializerFactory(module, bleBackendListenerV2Provider);
  }

  public static BleCardReaderGraphInitializer provideBleCardReaderGraphInitializer(
      BleDeviceModule instance, BleBackendListenerV2 bleBackendListenerV2) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBleCardReaderGraphInitializer(bleBackendListenerV2));
  }
}
