package com.squareup.cardreader.squid.common;

import dagger.internal.Factory;

/**
 * Supplies the reader's address, which the module leaves null: the reader is built in and has none. The null passes through unchecked.
 */
public final class SpeCardReaderModule_ProvideCardReaderAddressFactory implements Factory<String> {
  @Override public String get() {
    return provideCardReaderAddress();
  }

  public static SpeCardReaderModule_ProvideCardReaderAddressFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideCardReaderAddress() {
    return SpeCardReaderModule.provideCardReaderAddress();
  }

  private static final class InstanceHolder {
    private static final SpeCardReaderModule_ProvideCardReaderAddressFactory INSTANCE =
        new SpeCardReaderModule_ProvideCardReaderAddressFactory();
  }
}
