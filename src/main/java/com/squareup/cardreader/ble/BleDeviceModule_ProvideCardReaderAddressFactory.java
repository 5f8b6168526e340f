/*
 * Supplies the card reader address string from the BleDeviceModule instance and has no
 * dependencies of its own.
 */
package com.squareup.cardreader.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleDeviceModule_ProvideCardReaderAddressFactory implements Factory<String> {
  private final BleDeviceModule module;

  public BleDeviceModule_ProvideCardReaderAddressFactory(BleDeviceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCardReaderAddress(module);
  }

  public static BleDeviceModule_ProvideCardReaderAddressFactory create(BleDeviceModule module) {
    return new BleDeviceModule_ProvideCardReaderAddressFactory(module);
  }

  public static String provideCardReaderAddress(BleDeviceModule instance) {
    // Unlike the card reader name factory, this rejects a null address with a
    // NullPointerException, so injection fails if the module has no address.
    return Preconditions.checkNotNullFromProvides(instance.provideCardReaderAddress());
  }
}
