/*
 * Supplies Dagger with the card reader's native interface from LcrModule.Real, through one shared
 * factory with no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideCardreaderNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideCardreaderNativeFactory implements Factory<CardreaderNativeInterface> {
  /**
   * create() always returns this single object; the factory has no fields that would need separate
   * copies.
   */
  private static final LcrModule_Real_ProvideCardreaderNativeFactory INSTANCE = new LcrModule_Real_ProvideCardreaderNativeFactory();

  @Override public CardreaderNativeInterface get() {
    return provideCardreaderNative();
  }

  public static LcrModule_Real_ProvideCardreaderNativeFactory create() {
    return INSTANCE;
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * passing null on.
   */
  public static CardreaderNativeInterface provideCardreaderNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideCardreaderNative());
  }
}
