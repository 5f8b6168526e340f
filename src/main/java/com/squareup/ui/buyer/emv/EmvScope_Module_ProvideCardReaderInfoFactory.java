/*
 * Supplies a CardReaderInfo to Dagger by resolving a CardReader and passing it to the module's
 * provideCardReaderInfo method. The reader comes from whatever Provider the factory was built
 * with. The static proxy makes the same call for a caller that already has a module and a reader.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmvScope_Module_ProvideCardReaderInfoFactory implements Factory<CardReaderInfo> {
  private final EmvScope.Module module;

  private final Provider<CardReader> cardReaderProvider;

  public EmvScope_Module_ProvideCardReaderInfoFactory(
      EmvScope.Module module, Provider<CardReader> cardReaderProvider) {
    this.module = module;
    this.cardReaderProvider = cardReaderProvider;
  }

  @Override
  public CardReaderInfo get() {
    // The reader is resolved anew on each get(), and checkNotNullFromProvides throws if the module
    // returns null, so a null CardReaderInfo is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideCardReaderInfo(cardReaderProvider.get()));
  }

  public static EmvScope_Module_ProvideCardReaderInfoFactory create(
      EmvScope.Module module, Provider<CardReader> cardReaderProvider) {
    return new EmvScope_Module_ProvideCardReaderInfoFactory(module, cardReaderProvider);
  }

  /** Proxies {@link EmvScope.Module#provideCardReaderInfo(CardReader)}. */
  public static CardReaderInfo provideCardReaderInfo(
      EmvScope.Module instance, CardReader cardReader) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardReaderInfo(cardReader));
  }
}
