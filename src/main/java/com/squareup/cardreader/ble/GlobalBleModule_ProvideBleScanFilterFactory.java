/*
 * Supplies the BleScanFilter from GlobalBleModule's no-argument provideBleScanFilter; the
 * BleScanner and SystemBleScanner factories both take this filter type.
 */
package com.squareup.cardreader.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalBleModule_ProvideBleScanFilterFactory implements Factory<BleScanFilter> {
  private final GlobalBleModule module;

  public GlobalBleModule_ProvideBleScanFilterFactory(GlobalBleModule module) {
    this.module = module;
  }

  @Override
  public BleScanFilter get() {
    return provideBleScanFilter(module);
  }

  public static GlobalBleModule_ProvideBleScanFilterFactory create(GlobalBleModule module) {
    return new GlobalBleModule_ProvideBleScanFilterFactory(module);
  }

  public static BleScanFilter provideBleScanFilter(GlobalBleModule instance) {
    // The factory caches nothing, and a null filter from the module stops injection with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBleScanFilter());
  }
}
