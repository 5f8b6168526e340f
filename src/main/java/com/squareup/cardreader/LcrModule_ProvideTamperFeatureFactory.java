/*
 * Provides a TamperFeatureLegacy by passing the CardReaderPointer provider and the native tamper
 * interface to LcrModule.provideTamperFeature. Only the native interface is resolved in get(). The
 * pointer provider is handed over as is, so its value is taken only when the module code calls it.
 * The static provideTamperFeature turns a null module result into a NullPointerException.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideTamperFeatureFactory implements Factory<TamperFeatureLegacy> {
  private final Provider<CardReaderPointer> cardReaderPointerProvider;

  private final Provider<TamperFeatureNativeInterface> tamperFeatureNativeProvider;

  public LcrModule_ProvideTamperFeatureFactory(Provider<CardReaderPointer> cardReaderPointerProvider,
      Provider<TamperFeatureNativeInterface> tamperFeatureNativeProvider) {
    this.cardReaderPointerProvider = cardReaderPointerProvider;
    this.tamperFeatureNativeProvider = tamperFeatureNativeProvider;
  }

  @Override
  public TamperFeatureLegacy get() {
    // Each call fetches the native interface again and calls the module method afresh.
    return provideTamperFeature(cardReaderPointerProvider, tamperFeatureNativeProvider.get());
  }

  public static LcrModule_ProvideTamperFeatureFactory create(
      Provider<CardReaderPointer> cardReaderPointerProvider,
      Provider<TamperFeatureNativeInterface> tamperFeatureNativeProvider) {
    return new LcrModule_ProvideTamperFeatureFactory(cardReaderPointerProvider, tamperFeatureNativeProvider);
  }

  public static TamperFeatureLegacy provideTamperFeature(
      Provider<CardReaderPointer> cardReaderPointer,
      TamperFeatureNativeInterface tamperFeatureNative) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideTamperFeature(cardReaderPointer, tamperFeatureNative));
  }
}
