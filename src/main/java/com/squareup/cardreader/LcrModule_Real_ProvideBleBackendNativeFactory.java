/*
 * Supplies Dagger with the Bluetooth LE backend's native interface from LcrModule.Real, through
 * one shared factory with no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideBleBackendNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideBleBackendNativeFactory implements Factory<BleBackendNativeInterface> {
  /**
   * create() always returns this single object; the factory has no fields that would need separate
   * copies.
   */
  private static final LcrModule_Real_ProvideBleBackendNativeFactory INSTANCE = new LcrModule_Real_ProvideBleBackendNativeFactory();

  @Override public BleBackendNativeInterface get() {
    return provideBleBackendNative();
  }

  public static LcrModule_Real_ProvideBleBackendNativeFactory create() {
    return INSTANCE;
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * passing null on.
   */
  public static BleBackendNativeInterface provideBleBackendNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideBleBackendNative());
  }
}
