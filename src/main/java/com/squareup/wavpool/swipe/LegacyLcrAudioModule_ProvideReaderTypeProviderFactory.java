/*
 * Supplies a ReaderTypeProvider by resolving CardReaderInfo and calling
 * LegacyLcrAudioModule.provideReaderTypeProvider, which returns a method reference to
 * getReaderType.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyLcrAudioModule_ProvideReaderTypeProviderFactory implements Factory<ReaderTypeProvider> {
  private final Provider<CardReaderInfo> cardReaderInfoProvider;

  public LegacyLcrAudioModule_ProvideReaderTypeProviderFactory(
      Provider<CardReaderInfo> cardReaderInfoProvider) {
    this.cardReaderInfoProvider = cardReaderInfoProvider;
  }

  @Override
  public ReaderTypeProvider get() {
    // Each get() builds a new ReaderTypeProvider around the CardReaderInfo resolved at that
    // moment.
    return provideReaderTypeProvider(cardReaderInfoProvider.get());
  }

  public static LegacyLcrAudioModule_ProvideReaderTypeProviderFactory create(
      Provider<CardReaderInfo> cardReaderInfoProvider) {
    return new LegacyLcrAudioModule_ProvideReaderTypeProviderFactory(cardReaderInfoProvider);
  }

  /**
   * Proxies {@link LegacyLcrAudioModule#provideReaderTypeProvider(CardReaderInfo)}.
   */
  public static ReaderTypeProvider provideReaderTypeProvider(CardReaderInfo cardReaderInfo) {
    // The returned reference is never null; a null CardReaderInfo instead throws inside the module
    // method when the reference is formed.
    return Preconditions.checkNotNullFromProvides(
        LegacyLcrAudioModule.provideReaderTypeProvider(cardReaderInfo));
  }
}
