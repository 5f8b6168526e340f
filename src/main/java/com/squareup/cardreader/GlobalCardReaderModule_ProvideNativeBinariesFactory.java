/*
 * Dagger factory for the NativeBinaries choice. On each get it resolves SupportedCardreaders and
 * asks the module instance to pick SQUID, POS or NONE. Because nothing is cached, the result
 * reflects whatever SupportedCardreaders the provider returns at that call.
 */
package com.squareup.cardreader;

import com.squareup.cardreaders.SupportedCardreaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalCardReaderModule_ProvideNativeBinariesFactory
    implements Factory<NativeBinaries> {
  private final GlobalCardReaderModule module;

  private final Provider<SupportedCardreaders> supportedCardreadersProvider;

  public GlobalCardReaderModule_ProvideNativeBinariesFactory(
      GlobalCardReaderModule module,
      Provider<SupportedCardreaders> supportedCardreadersProvider) {
    this.module = module;
    this.supportedCardreadersProvider = supportedCardreadersProvider;
  }

  @Override
  public NativeBinaries get() {
    // The module's if-chain always returns one of three enum constants, so the null check below
    // never trips for this method.
    return provideNativeBinaries(module, supportedCardreadersProvider.get());
  }

  public static GlobalCardReaderModule_ProvideNativeBinariesFactory create(
      GlobalCardReaderModule module,
      Provider<SupportedCardreaders> supportedCardreadersProvider) {
    return new GlobalCardReaderModule_ProvideNativeBinariesFactory(module, supportedCardreadersProvider);
  }

  public static NativeBinaries provideNativeBinaries(
      GlobalCardReaderModule instance,
      SupportedCardreaders supportedCardreaders) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeBinaries(supportedCardreaders));
  }
}
