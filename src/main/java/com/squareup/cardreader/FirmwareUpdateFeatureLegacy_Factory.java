/*
 * Dagger factory that builds FirmwareUpdateFeatureLegacy. create only stores the three providers.
 * Each get call resolves the constants and native-interface providers immediately but hands the
 * CardReaderPointer provider through unresolved, so the built object resolves it later in
 * initialize. newInstance is the static path that calls the constructor directly with values
 * already in hand.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdateFeatureLegacy_Factory
    implements Factory<FirmwareUpdateFeatureLegacy> {
  /**
   * Kept as a Provider and passed on as is, matching the constructor's parameter type.
   */
  private final Provider<CardReaderPointer> cardReaderPointerProvider;

  private final Provider<CardReaderConstants> cardReaderConstantsProvider;

  private final Provider<FirmwareUpdateFeatureNativeInterface> firmwareUpdateFeatureNativeProvider;

  public FirmwareUpdateFeatureLegacy_Factory(
      Provider<CardReaderPointer> cardReaderPointerProvider,
      Provider<CardReaderConstants> cardReaderConstantsProvider,
      Provider<FirmwareUpdateFeatureNativeInterface> firmwareUpdateFeatureNativeProvider) {
    this.cardReaderPointerProvider = cardReaderPointerProvider;
    this.cardReaderConstantsProvider = cardReaderConstantsProvider;
    this.firmwareUpdateFeatureNativeProvider = firmwareUpdateFeatureNativeProvider;
  }

  @Override
  public FirmwareUpdateFeatureLegacy get() {
    // Every get call builds a new instance; nothing is cached here.
    return newInstance(
        cardReaderPointerProvider,
        cardReaderConstantsProvider.get(),
        firmwareUpdateFeatureNativeProvider.get());
  }

  public static FirmwareUpdateFeatureLegacy_Factory create(
      Provider<CardReaderPointer> cardReaderPointerProvider,
      Provider<CardReaderConstants> cardReaderConstantsProvider,
      Provider<FirmwareUpdateFeatureNativeInterface> firmwareUpdateFeatureNativeProvider) {
    return new FirmwareUpdateFeatureLegacy_Factory(
        cardReaderPointerProvider, cardReaderConstantsProvider, firmwareUpdateFeatureNativeProvider);
  }

  public static FirmwareUpdateFeatureLegacy newInstance(
      Provider<CardReaderPointer> cardReaderPointer,
      CardReaderConstants cardReaderConstants,
      FirmwareUpdateFeatureNativeInterface firmwareUpdateFeatureNative) {
    return new FirmwareUpdateFeatureLegacy(
        cardReaderPointer, cardReaderConstants, firmwareUpdateFeatureNative);
  }
}
