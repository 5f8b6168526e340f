/*
 * Dagger factory that backs the module's provideCardReaderGraphInitializer binding by resolving a
 * BleCardReaderGraphInitializer and passing it through the module method.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleCardReaderContextComponent_Module_ProvideCardReaderGraphInitializerFactory
    implements dagger.internal.Factory<CardReaderFactory.CardReaderGraphInitializer> {
  private final Provider<BleCardReaderGraphInitializer> bleCardReaderGraphInitializerProvider;

  public BleCardReaderContextComponent_Module_ProvideCardReaderGraphInitializerFactory(
      Provider<BleCardReaderGraphInitializer> bleCardReaderGraphInitializerProvider) {
    this.bleCardReaderGraphInitializerProvider = bleCardReaderGraphInitializerProvider;
  }

  @Override
  public CardReaderFactory.CardReaderGraphInitializer get() {
    // Resolves the BLE initializer from its provider on each call and routes it through the static
    // helper below.
    return provideCardReaderGraphInitializer(bleCardReaderGraphInitializerProvider.get());
  }

  public static BleCardReaderContextComponent_Module_ProvideCardReaderGraphInitializerFactory
      create(Provider<BleCardReaderGraphInitializer> bleCardReaderGraphInitializerProvider) {
    // Only stores the provider; nothing is resolved until get() is called.
    return new BleCardReaderContextComponent_Module_ProvideCardReaderGraphInitializerFactory(
        bleCardReaderGraphInitializerProvider);
  }

  public static CardReaderFactory.CardReaderGraphInitializer provideCardReaderGraphInitializer(
      BleCardReaderGraphInitializer bleCardReaderGraphInitializer) {
    // checkNotNullFromProvides throws if the @Provides method returns null; since that method
    // returns its argument unchanged, this happens only if the provider itself yields null.
    return Preconditions.checkNotNullFromProvides(
        BleCardReaderContextComponent.Module.provideCardReaderGraphInitializer(
            bleCardReaderGraphInitializer));
  }
}
