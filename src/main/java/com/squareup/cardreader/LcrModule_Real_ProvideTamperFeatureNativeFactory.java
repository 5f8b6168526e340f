/*
 * Supplies Dagger with the tamper feature's native interface by calling LcrModule.Real, through
 * one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideTamperFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideTamperFeatureNativeFactory implements Factory<TamperFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideTamperFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvideTamperFeatureNativeFactory();

  @Override public TamperFeatureNativeInterface get() {
    return provideTamperFeatureNative();
  }

  public static LcrModule_Real_ProvideTamperFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static TamperFeatureNativeInterface provideTamperFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideTamperFeatureNative());
  }
}
