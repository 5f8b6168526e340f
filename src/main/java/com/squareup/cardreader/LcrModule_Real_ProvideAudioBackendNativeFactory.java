/*
 * Supplies Dagger with the audio backend's native interface by calling LcrModule.Real, through one
 * shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideAudioBackendNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideAudioBackendNativeFactory implements Factory<AudioBackendNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideAudioBackendNativeFactory INSTANCE = new LcrModule_Real_ProvideAudioBackendNativeFactory();

  @Override public AudioBackendNativeInterface get() {
    return provideAudioBackendNative();
  }

  public static LcrModule_Real_ProvideAudioBackendNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static AudioBackendNativeInterface provideAudioBackendNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideAudioBackendNative());
  }
}
