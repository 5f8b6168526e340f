/*
 * Dagger factory that exposes RealCardReaderFactory as the CardReaderFactory interface. It needs
 * no module instance because Prod.provideCardReaderFactory is static; get simply pulls from the
 * provider and returns the same object.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory implements Factory<CardReaderFactory> {
  private final Provider<RealCardReaderFactory> realCardReaderFactoryProvider;

  public GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory(Provider<RealCardReaderFactory> realCardReaderFactoryProvider) {
    this.realCardReaderFactoryProvider = realCardReaderFactoryProvider;
  }

  @Override
  public CardReaderFactory get() {
    return provideCardReaderFactory(realCardReaderFactoryProvider.get());
  }

  public static GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory create(Provider<RealCardReaderFactory> realCardReaderFactoryProvider) {
    return new GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory(realCardReaderFactoryProvider);
  }

  public static CardReaderFactory provideCardReaderFactory(RealCardReaderFactory realCardReaderFactory) {
    // The static module method returns its argument unchanged, so this throws only if the provider
    // itself yields null.
    return Preconditions.checkNotNullFromProvides(GlobalCardReaderModule.Prod.provideCardReaderFactory(realCardReaderFactory));
  }
}
