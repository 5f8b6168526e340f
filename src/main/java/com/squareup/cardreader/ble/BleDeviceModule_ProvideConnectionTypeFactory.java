/*
 * Provides the BLE connection type from the static BleDeviceModule method, which needs no module
 * instance. For that reason create always returns the single factory held by InstanceHolder.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's connection type (BLE); the module takes no arguments, so one instance serves all.
 */
public final class BleDeviceModule_ProvideConnectionTypeFactory implements Factory<CardReaderInfo.ConnectionType> {
  @Override public CardReaderInfo.ConnectionType get() {
    return provideConnectionType();
  }

  public static BleDeviceModule_ProvideConnectionTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderInfo.ConnectionType provideConnectionType() {
    // Throws if the module method returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(BleDeviceModule.provideConnectionType());
  }

  private static final class InstanceHolder {
    private static final BleDeviceModule_ProvideConnectionTypeFactory INSTANCE =
        new BleDeviceModule_ProvideConnectionTypeFactory();
  }
}
