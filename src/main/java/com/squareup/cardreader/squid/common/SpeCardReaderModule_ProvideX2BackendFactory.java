/*
 * Dagger Factory for the SpeBackend binding: each get resolves the native interface from its
 * provider and calls the module method, which constructs a fresh SpeBackend, so two get calls
 * yield two backends.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.lcr.CardreaderNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeCardReaderModule_ProvideX2BackendFactory implements Factory<SpeBackend> {
  private final Provider<CardreaderNativeInterface> cardreaderNativeProvider;

  public SpeCardReaderModule_ProvideX2BackendFactory(
      Provider<CardreaderNativeInterface> cardreaderNativeProvider) {
    this.cardreaderNativeProvider = cardreaderNativeProvider;
  }

  @Override
  public SpeBackend get() {
    return provideX2Backend(cardreaderNativeProvider.get());
  }

  /**
   * Equivalent to the constructor; create only wraps it.
   */
  public static SpeCardReaderModule_ProvideX2BackendFactory create(
      Provider<CardreaderNativeInterface> cardreaderNativeProvider) {
    return new SpeCardReaderModule_ProvideX2BackendFactory(cardreaderNativeProvider);
  }

  public static SpeBackend provideX2Backend(CardreaderNativeInterface cardreaderNative) {
    // Throws NullPointerException if the module method returns null, otherwise returns the backend
    // as built.
    return Preconditions.checkNotNullFromProvides(SpeCardReaderModule.provideX2Backend(cardreaderNative));
  }
}
