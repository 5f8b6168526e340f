/*
 * Turns a CardReaderFeatureLegacy into its CardReaderPointer via
 * LcrModule.Real.provideCardReaderPointer; get() resolves the feature each time and delegates.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LcrModule_Real_ProvideCardReaderPointerFactory implements Factory<CardReaderPointer> {
  private final Provider<CardReaderFeatureLegacy> serviceProvider;

  public LcrModule_Real_ProvideCardReaderPointerFactory(
      Provider<CardReaderFeatureLegacy> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CardReaderPointer get() {
    return provideCardReaderPointer(serviceProvider.get());
  }

  public static LcrModule_Real_ProvideCardReaderPointerFactory create(
      Provider<CardReaderFeatureLegacy> serviceProvider) {
    return new LcrModule_Real_ProvideCardReaderPointerFactory(serviceProvider);
  }

  /**
   * Unlike the other provide methods, this returns the module result without a null check, so a
   * null pointer reaches the caller unchanged.
   */
  public static CardReaderPointer provideCardReaderPointer(CardReaderFeatureLegacy service) {
    return LcrModule.Real.provideCardReaderPointer(service);
  }
}
