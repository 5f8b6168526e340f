/*
 * Supplies Dagger with the power feature's native interface by calling LcrModule.Real, through one
 * shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.providePowerFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvidePowerFeatureNativeFactory implements Factory<PowerFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvidePowerFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvidePowerFeatureNativeFactory();

  @Override public PowerFeatureNativeInterface get() {
    return providePowerFeatureNative();
  }

  public static LcrModule_Real_ProvidePowerFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static PowerFeatureNativeInterface providePowerFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.providePowerFeatureNative());
  }
}
