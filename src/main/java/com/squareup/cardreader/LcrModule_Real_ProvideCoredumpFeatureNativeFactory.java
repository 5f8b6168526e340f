/*
 * Supplies Dagger with the core dump feature's native interface by calling LcrModule.Real, through
 * one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideCoredumpFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideCoredumpFeatureNativeFactory implements Factory<CoredumpFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideCoredumpFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvideCoredumpFeatureNativeFactory();

  @Override public CoredumpFeatureNativeInterface get() {
    return provideCoredumpFeatureNative();
  }

  public static LcrModule_Real_ProvideCoredumpFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static CoredumpFeatureNativeInterface provideCoredumpFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideCoredumpFeatureNative());
  }
}
