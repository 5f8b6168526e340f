/*
 * Dagger Factory for the CardReader binding. Get resolves the LocalCardReader and then the X2
 * system feature from their providers. It hands both to the module, which wraps them in a new
 * X2CardReader on each call.
 */
package com.squareup.cardreader.squid.x2;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.LocalCardReader;
import com.squareup.cardreader.X2SystemFeatureLegacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class X2LocalCardReaderModule_ProvideCardReaderFactory implements Factory<CardReader> {
  private final Provider<LocalCardReader> localCardReaderProvider;

  /**
   * Supplies the object that later receives setDocked calls.
   */
  private final Provider<X2SystemFeatureLegacy> x2SystemFeatureProvider;

  public X2LocalCardReaderModule_ProvideCardReaderFactory(
      Provider<LocalCardReader> localCardReaderProvider,
      Provider<X2SystemFeatureLegacy> x2SystemFeatureProvider) {
    this.localCardReaderProvider = localCardReaderProvider;
    this.x2SystemFeatureProvider = x2SystemFeatureProvider;
  }

  @Override
  public CardReader get() {
    // Whatever the providers return on this call is used; the factory itself caches nothing.
    return provideCardReader(localCardReaderProvider.get(), x2SystemFeatureProvider.get());
  }

  public static X2LocalCardReaderModule_ProvideCardReaderFactory create(
      Provider<LocalCardReader> localCardReaderProvider,
      Provider<X2SystemFeatureLegacy> x2SystemFeatureProvider) {
    return new X2LocalCardReaderModule_ProvideCardReaderFactory(localCardReaderProvider, x2SystemFeatureProvider);
  }

  public static CardReader provideCardReader(LocalCardReader localCardReader,
      X2SystemFeatureLegacy x2SystemFeatureLegacy) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(X2LocalCardReaderModule.provideCardReader(localCardReader, x2SystemFeatureLegacy));
  }
}
