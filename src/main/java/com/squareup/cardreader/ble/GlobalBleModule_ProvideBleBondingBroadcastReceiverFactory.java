/*
 * Supplies the BleBondingBroadcastReceiver from GlobalBleModule, whose method takes no
 * dependencies, so get() only forwards to the module method and rejects a null result.
 */
package com.squareup.cardreader.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalBleModule_ProvideBleBondingBroadcastReceiverFactory implements Factory<BleBondingBroadcastReceiver> {
  private final GlobalBleModule module;

  public GlobalBleModule_ProvideBleBondingBroadcastReceiverFactory(GlobalBleModule module) {
    this.module = module;
  }

  @Override
  public BleBondingBroadcastReceiver get() {
    return provideBleBondingBroadcastReceiver(module);
  }

  public static GlobalBleModule_ProvideBleBondingBroadcastReceiverFactory create(GlobalBleModule module) {
    return new GlobalBleModule_ProvideBleBondingBroadcastReceiverFactory(module);
  }

  public static BleBondingBroadcastReceiver provideBleBondingBroadcastReceiver(
      GlobalBleModule instance) {
    // A null return from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBleBondingBroadcastReceiver());
  }
}
