/*
 * Exposes the BLE backend as an LcrBackend. It resolves a BleBackendLegacy, passes it to the
 * static BleDeviceModule.provideLcrBackend method and null-checks what comes back.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.LcrBackend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleDeviceModule_ProvideLcrBackendFactory implements Factory<LcrBackend> {
  private final Provider<BleBackendLegacy> bleBackendProvider;

  public BleDeviceModule_ProvideLcrBackendFactory(Provider<BleBackendLegacy> bleBackendProvider) {
    this.bleBackendProvider = bleBackendProvider;
  }

  @Override
  public LcrBackend get() {
    // Each call resolves the backend provider again. Whether that gives the same backend instance
    // depends on how that provider is wired.
    return provideLcrBackend(bleBackendProvider.get());
  }

  public static BleDeviceModule_ProvideLcrBackendFactory create(
      Provider<BleBackendLegacy> bleBackendProvider) {
    return new BleDeviceModule_ProvideLcrBackendFactory(bleBackendProvider);
  }

  public static LcrBackend provideLcrBackend(BleBackendLegacy bleBackend) {
    return Preconditions.checkNotNullFromProvides(BleDeviceModule.provideLcrBackend(bleBackend));
  }
}
