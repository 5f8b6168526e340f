/*
 * Derives the BLE Thread from the executor Handler through the static
 * GlobalBleModule.provideBleThread, so this factory keeps no module instance.
 */
package com.squareup.cardreader.ble;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_ProvideBleThreadFactory implements Factory<Thread> {
  private final Provider<Handler> bleExecutorProvider;

  public GlobalBleModule_ProvideBleThreadFactory(Provider<Handler> bleExecutorProvider) {
    this.bleExecutorProvider = bleExecutorProvider;
  }

  @Override
  public Thread get() {
    // The Handler is resolved on every call and passed on, and a null Thread from the module
    // raises a NullPointerException.
    return provideBleThread(bleExecutorProvider.get());
  }

  public static GlobalBleModule_ProvideBleThreadFactory create(
      Provider<Handler> bleExecutorProvider) {
    return new GlobalBleModule_ProvideBleThreadFactory(bleExecutorProvider);
  }

  public static Thread provideBleThread(Handler bleExecutor) {
    return Preconditions.checkNotNullFromProvides(GlobalBleModule.provideBleThread(bleExecutor));
  }
}
