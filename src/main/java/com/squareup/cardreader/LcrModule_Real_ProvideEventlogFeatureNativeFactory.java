/*
 * Supplies Dagger with the event log feature's native interface by calling LcrModule.Real, through
 * one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideEventlogFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideEventlogFeatureNativeFactory implements Factory<EventlogFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideEventlogFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvideEventlogFeatureNativeFactory();

  @Override public EventlogFeatureNativeInterface get() {
    return provideEventlogFeatureNative();
  }

  public static LcrModule_Real_ProvideEventlogFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static EventlogFeatureNativeInterface provideEventlogFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideEventlogFeatureNative());
  }
}
