/*
 * Supplies the legacy BLE backend listener by asking a BleDeviceModule instance to build it from a
 * BleBackendListenerV2, which is resolved on every get() call. The result is null-checked, so a
 * null from the module surfaces as a NullPointerException.
 */
package com.squareup.cardreader.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleDeviceModule_ProvideBleBackendListenerFactory implements Factory<BleBackendLegacy.Listener> {
  private final BleDeviceModule module;

  private final Provider<BleBackendListenerV2> bleBackendListenerV2Provider;

  public BleDeviceModule_ProvideBleBackendListenerFactory(BleDeviceModule module,
      Provider<BleBackendListenerV2> bleBackendListenerV2Provider) {
    this.module = module;
    this.bleBackendListenerV2Provider = bleBackendListenerV2Provider;
  }

  @Override
  public BleBackendLegacy.Listener get() {
    // The V2 listener is resolved here. Its own factory needs a BleBackendLegacy, which is why the
    // backend factory takes this listener only as a Provider.
    return provideBleBackendListener(module, bleBackendListenerV2Provider.get());
  }

  public static BleDeviceModule_ProvideBleBackendListenerFactory create(BleDeviceModule module,
      Provider<BleBackendListenerV2> bleBackendListenerV2Provider) {
    return new BleDeviceModule_ProvideBleBackendListenerFactory(module, bleBackendListenerV2Provider);
  }

  public static BleBackendLegacy.Listener provideBleBackendListener(BleDeviceModule instance,
      BleBackendListenerV2 bleBackendListenerV2) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleBackendListener(bleBackendListenerV2));
  }
}
