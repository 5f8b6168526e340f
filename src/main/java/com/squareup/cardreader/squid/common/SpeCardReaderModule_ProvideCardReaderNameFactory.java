package com.squareup.cardreader.squid.common;

import dagger.internal.Factory;

/**
 * Supplies the reader's name, which the module leaves null: the reader is built in and has none. The null passes through unchecked.
 */
public final class SpeCardReaderModule_ProvideCardReaderNameFactory implements Factory<String> {
  @Override public String get() {
    return provideCardReaderName();
  }

  public static SpeCardReaderModule_ProvideCardReaderNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideCardReaderName() {
    return SpeCardReaderModule.provideCardReaderName();
  }

  private static final class InstanceHolder {
    private static final SpeCardReaderModule_ProvideCardReaderNameFactory INSTANCE =
        new SpeCardReaderModule_ProvideCardReaderNameFactory();
  }
}
