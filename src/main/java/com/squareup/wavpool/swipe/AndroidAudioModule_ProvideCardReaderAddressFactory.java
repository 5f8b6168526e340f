package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

/**
 * Supplies the reader's address, which the module leaves null: an audio reader has none. The null passes through unchecked.
 */
public final class AndroidAudioModule_ProvideCardReaderAddressFactory implements Factory<String> {
  @Override public String get() {
    return provideCardReaderAddress();
  }

  public static AndroidAudioModule_ProvideCardReaderAddressFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideCardReaderAddress() {
    return AndroidAudioModule.provideCardReaderAddress();
  }

  private static final class InstanceHolder {
    private static final AndroidAudioModule_ProvideCardReaderAddressFactory INSTANCE =
        new AndroidAudioModule_ProvideCardReaderAddressFactory();
  }
}
