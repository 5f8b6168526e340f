/*
 * Turns the Handler bound for BLE work into a CoroutineDispatcher through the static
 * GlobalBleModule.provideBleDispatcher, so no module instance is held. The Handler is resolved
 * fresh on every get(). A null dispatcher from the module raises a NullPointerException rather
 * than being handed to coroutine code.
 */
package com.squareup.cardreader.ble;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GlobalBleModule_ProvideBleDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final Provider<Handler> bleHandlerProvider;

  public GlobalBleModule_ProvideBleDispatcherFactory(Provider<Handler> bleHandlerProvider) {
    this.bleHandlerProvider = bleHandlerProvider;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBleDispatcher(bleHandlerProvider.get());
  }

  public static GlobalBleModule_ProvideBleDispatcherFactory create(
      Provider<Handler> bleHandlerProvider) {
    return new GlobalBleModule_ProvideBleDispatcherFactory(bleHandlerProvider);
  }

  public static CoroutineDispatcher provideBleDispatcher(Handler bleHandler) {
    return Preconditions.checkNotNullFromProvides(GlobalBleModule.provideBleDispatcher(bleHandler));
  }
}
