/*
 * Supplies Dagger with the firmware update feature's native interface by calling LcrModule.Real,
 * through one shared factory that holds no state, for code such as FirmwareUpdateFeatureV2.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideFirmwareUpdateFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory implements Factory<FirmwareUpdateFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory();

  @Override public FirmwareUpdateFeatureNativeInterface get() {
    return provideFirmwareUpdateFeatureNative();
  }

  public static LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static FirmwareUpdateFeatureNativeInterface provideFirmwareUpdateFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideFirmwareUpdateFeatureNative());
  }
}
