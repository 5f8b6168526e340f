package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

/**
 * Supplies the reader's name, which the module leaves null: an audio reader has none. The null passes through unchecked.
 */
public final class AndroidAudioModule_ProvideCardReaderNameFactory implements Factory<String> {
  @Override public String get() {
    return provideCardReaderName();
  }

  public static AndroidAudioModule_ProvideCardReaderNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideCardReaderName() {
    return AndroidAudioModule.provideCardReaderName();
  }

  private static final class InstanceHolder {
    private static final AndroidAudioModule_ProvideCardReaderNameFactory INSTANCE =
        new AndroidAudioModule_ProvideCardReaderNameFactory();
  }
}
