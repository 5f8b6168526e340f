/*
 * Supplies Dagger with the native logging interface from LcrModule.Real, through one shared
 * factory with no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.LogNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideLogNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideLogNativeFactory implements Factory<LogNativeInterface> {
  /**
   * create() always returns this single object, since the factory has no fields.
   */
  private static final LcrModule_Real_ProvideLogNativeFactory INSTANCE = new LcrModule_Real_ProvideLogNativeFactory();

  @Override public LogNativeInterface get() {
    return provideLogNative();
  }

  public static LcrModule_Real_ProvideLogNativeFactory create() {
    return INSTANCE;
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * passing null on.
   */
  public static LogNativeInterface provideLogNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideLogNative());
  }
}
