/*
 * Supplies a CardReaderBridge through Dagger. Each get() pulls a CardreaderNativeInterface from
 * the injected provider and hands it to LegacyLcrAudioModule.Real.provideCardReaderInterface. The
 * static create method builds the factory, and provideCardReaderInterface can be called directly.
 * Its result passes through checkNotNullFromProvides, so a null bridge throws at provision time.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.lcr.CardreaderNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyLcrAudioModule_Real_ProvideCardReaderInterfaceFactory
    implements Factory<CardReaderBridge> {
  private final Provider<CardreaderNativeInterface> cardreaderNativeProvider;

  public LegacyLcrAudioModule_Real_ProvideCardReaderInterfaceFactory(
      Provider<CardreaderNativeInterface> cardreaderNativeProvider) {
    this.cardreaderNativeProvider = cardreaderNativeProvider;
  }

  @Override
  public CardReaderBridge get() {
    return provideCardReaderInterface(cardreaderNativeProvider.get());
  }

  public static LegacyLcrAudioModule_Real_ProvideCardReaderInterfaceFactory create(
      Provider<CardreaderNativeInterface> cardreaderNativeProvider) {
    return new LegacyLcrAudioModule_Real_ProvideCardReaderInterfaceFactory(cardreaderNativeProvider);
  }

  public static CardReaderBridge provideCardReaderInterface(
      CardreaderNativeInterface cardreaderNative) {
    // The null check applies whether the method is reached from get() or called directly.
    return Preconditions.checkNotNullFromProvides(LegacyLcrAudioModule.Real.provideCardReaderInterface(cardreaderNative));
  }
}
