/*
 * Factory that supplies a LocalCardReader by pulling each of the four dependencies from its own
 * Provider and handing them to the module's static provision method. Each get() call asks every
 * provider again and builds a new LocalCardReader; it keeps no cached instance. create() is a
 * static shortcut to the constructor.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalCardReaderModule_ProvideLocalCardReaderFactory implements Factory<LocalCardReader> {
  private final Provider<CardReaderInfo> cardReaderInfoProvider;

  private final Provider<CardReaderInitializer> cardReaderInitializerProvider;

  private final Provider<FirmwareUpdater> firmwareUpdaterProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  public LocalCardReaderModule_ProvideLocalCardReaderFactory(
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<CardReaderInitializer> cardReaderInitializerProvider,
      Provider<FirmwareUpdater> firmwareUpdaterProvider,
      Provider<PaymentProcessor> paymentProcessorProvider) {
    this.cardReaderInfoProvider = cardReaderInfoProvider;
    this.cardReaderInitializerProvider = cardReaderInitializerProvider;
    this.firmwareUpdaterProvider = firmwareUpdaterProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
  }

  @Override
  public LocalCardReader get() {
    // Provider values are fetched in the module method's parameter order, info, initializer,
    // firmware updater, then payment processor; reordering them here would feed the wrong argument
    // because the types are passed positionally.
    return provideLocalCardReader(
        cardReaderInfoProvider.get(),
        cardReaderInitializerProvider.get(),
        firmwareUpdaterProvider.get(),
        paymentProcessorProvider.get());
  }

  public static LocalCardReaderModule_ProvideLocalCardReaderFactory create(
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<CardReaderInitializer> cardReaderInitializerProvider,
      Provider<FirmwareUpdater> firmwareUpdaterProvider,
      Provider<PaymentProcessor> paymentProcessorProvider) {
    return new LocalCardReaderModule_ProvideLocalCardReaderFactory(cardReaderInfoProvider, cardReaderInitializerProvider, firmwareUpdaterProvider, paymentProcessorProvider);
  }

  public static LocalCardReader provideLocalCardReader(CardReaderInfo cardReaderInfo,
      CardReaderInitializer cardReaderInitializer, FirmwareUpdater firmwareUpdater,
      PaymentProcessor paymentProcessor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method ever returns
    // null, so callers of get() never receive a null reader.
    return Preconditions.checkNotNullFromProvides(LocalCardReaderModule.provideLocalCardReader(cardReaderInfo, cardReaderInitializer, firmwareUpdater, paymentProcessor));
  }
}
