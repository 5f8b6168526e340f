/*
 * Supplies Dagger with the native timer interface from LcrModule.Real, through one shared factory
 * with no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.TimerNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideTimerNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideTimerNativeFactory implements Factory<TimerNativeInterface> {
  /**
   * create() always returns this single object, since the factory has no fields.
   */
  private static final LcrModule_Real_ProvideTimerNativeFactory INSTANCE = new LcrModule_Real_ProvideTimerNativeFactory();

  @Override public TimerNativeInterface get() {
    return provideTimerNative();
  }

  public static LcrModule_Real_ProvideTimerNativeFactory create() {
    return INSTANCE;
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * passing null on.
   */
  public static TimerNativeInterface provideTimerNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideTimerNative());
  }
}
