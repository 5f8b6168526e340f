/*
 * Builds the CardReaderLogBridge with LcrModule.Real.provideCardReaderLoggerInterface from a
 * LogNativeInterface. get() resolves the native log interface on each call and passes it to the
 * static provide method, which throws NullPointerException if the module returns null.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.LogNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory implements Factory<CardReaderLogBridge> {
  private final Provider<LogNativeInterface> logNativeProvider;

  public LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory(
      Provider<LogNativeInterface> logNativeProvider) {
    this.logNativeProvider = logNativeProvider;
  }

  @Override
  public CardReaderLogBridge get() {
    return provideCardReaderLoggerInterface(logNativeProvider.get());
  }

  public static LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory create(
      Provider<LogNativeInterface> logNativeProvider) {
    return new LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory(logNativeProvider);
  }

  /**
   * Works without a factory instance when the caller already holds the LogNativeInterface.
   */
  public static CardReaderLogBridge provideCardReaderLoggerInterface(
      LogNativeInterface logNative) {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideCardReaderLoggerInterface(logNative));
  }
}
