/*
 * Supplies the card reader name string from the BleDeviceModule instance.
 */
package com.squareup.cardreader.ble;

import dagger.internal.Factory;

public final class BleDeviceModule_ProvideCardReaderNameFactory implements Factory<String> {
  private final BleDeviceModule module;

  public BleDeviceModule_ProvideCardReaderNameFactory(BleDeviceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCardReaderName(module);
  }

  public static BleDeviceModule_ProvideCardReaderNameFactory create(BleDeviceModule module) {
    return new BleDeviceModule_ProvideCardReaderNameFactory(module);
  }

  public static String provideCardReaderName(BleDeviceModule instance) {
    // There is no null check here, unlike the address factory, so a null name from the module is
    // passed straight to whatever injects it.
    return instance.provideCardReaderName();
  }
}
