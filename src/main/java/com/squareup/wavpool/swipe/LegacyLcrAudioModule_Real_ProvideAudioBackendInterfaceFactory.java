/*
 * Supplies an AudioBackendBridge through Dagger. Each get() takes an AudioBackendNativeInterface
 * from the injected provider and passes it to
 * LegacyLcrAudioModule.Real.provideAudioBackendInterface. The static create method builds the
 * factory, and provideAudioBackendInterface calls the module method directly. Its result goes
 * through checkNotNullFromProvides, so a null bridge fails at provision time instead of being
 * handed to callers.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.lcr.AudioBackendNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyLcrAudioModule_Real_ProvideAudioBackendInterfaceFactory
    implements Factory<AudioBackendBridge> {
  private final Provider<AudioBackendNativeInterface> audioBackendNativeProvider;

  public LegacyLcrAudioModule_Real_ProvideAudioBackendInterfaceFactory(
      Provider<AudioBackendNativeInterface> audioBackendNativeProvider) {
    this.audioBackendNativeProvider = audioBackendNativeProvider;
  }

  @Override
  public AudioBackendBridge get() {
    // Nothing is cached here, so every call asks the provider again and runs the module method
    // again.
    return provideAudioBackendInterface(audioBackendNativeProvider.get());
  }

  public static LegacyLcrAudioModule_Real_ProvideAudioBackendInterfaceFactory create(
      Provider<AudioBackendNativeInterface> audioBackendNativeProvider) {
    return new LegacyLcrAudioModule_Real_ProvideAudioBackendInterfaceFactory(
        audioBackendNativeProvider);
  }

  public static AudioBackendBridge provideAudioBackendInterface(
      AudioBackendNativeInterface audioBackendNative) {
    return Preconditions.checkNotNullFromProvides(LegacyLcrAudioModule.Real.provideAudioBackendInterface(audioBackendNative));
  }
}
