/*
 * Creates the ThreadEnforcer through the static GlobalBleModule.provideBleThreadEnforcer, handing
 * it the Thread provider unresolved so the module, not this factory, decides when the BLE thread
 * is looked up.
 */
package com.squareup.cardreader.ble;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_ProvideBleThreadEnforcerFactory implements Factory<ThreadEnforcer> {
  private final Provider<Thread> bleThreadProvider;

  public GlobalBleModule_ProvideBleThreadEnforcerFactory(Provider<Thread> bleThreadProvider) {
    this.bleThreadProvider = bleThreadProvider;
  }

  @Override
  public ThreadEnforcer get() {
    // No get() is called on bleThreadProvider here, so building the enforcer does not by itself
    // resolve the Thread.
    return provideBleThreadEnforcer(bleThreadProvider);
  }

  public static GlobalBleModule_ProvideBleThreadEnforcerFactory create(
      Provider<Thread> bleThreadProvider) {
    return new GlobalBleModule_ProvideBleThreadEnforcerFactory(bleThreadProvider);
  }

  public static ThreadEnforcer provideBleThreadEnforcer(Provider<Thread> bleThreadProvider) {
    return Preconditions.checkNotNullFromProvides(GlobalBleModule.provideBleThreadEnforcer(bleThreadProvider));
  }
}
