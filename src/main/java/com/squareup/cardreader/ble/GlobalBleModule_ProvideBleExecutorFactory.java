/*
 * Supplies the Handler used for BLE work by calling GlobalBleModule's provideBleExecutor with no
 * dependencies, and throws a NullPointerException if it returns null.
 */
package com.squareup.cardreader.ble;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalBleModule_ProvideBleExecutorFactory implements Factory<Handler> {
  private final GlobalBleModule module;

  public GlobalBleModule_ProvideBleExecutorFactory(GlobalBleModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Every get() calls the module method again, so the factory itself caches no Handler.
    return provideBleExecutor(module);
  }

  public static GlobalBleModule_ProvideBleExecutorFactory create(GlobalBleModule module) {
    return new GlobalBleModule_ProvideBleExecutorFactory(module);
  }

  public static Handler provideBleExecutor(GlobalBleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleExecutor());
  }
}
