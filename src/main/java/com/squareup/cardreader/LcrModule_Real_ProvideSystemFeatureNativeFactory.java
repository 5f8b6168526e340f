/*
 * Supplies Dagger with the system feature's native interface by calling LcrModule.Real, through
 * one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideSystemFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideSystemFeatureNativeFactory implements Factory<SystemFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideSystemFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvideSystemFeatureNativeFactory();

  @Override public SystemFeatureNativeInterface get() {
    return provideSystemFeatureNative();
  }

  public static LcrModule_Real_ProvideSystemFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static SystemFeatureNativeInterface provideSystemFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideSystemFeatureNative());
  }
}
