/*
 * Supplies the EMV scope's CardReader to Dagger by taking a CardReaderHub from the hub provider
 * and handing it to the module's provideCardReader method. The instance get() and the static proxy
 * do the same work. The proxy is for callers that already hold the module and a hub.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmvScope_Module_ProvideCardReaderFactory implements Factory<CardReader> {
  private final EmvScope.Module module;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  public EmvScope_Module_ProvideCardReaderFactory(
      EmvScope.Module module, Provider<CardReaderHub> cardReaderHubProvider) {
    this.module = module;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public CardReader get() {
    // The hub is fetched on each get(), not when the factory is built, and a null result from the
    // module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideCardReader(cardReaderHubProvider.get()));
  }

  public static EmvScope_Module_ProvideCardReaderFactory create(
      EmvScope.Module module, Provider<CardReaderHub> cardReaderHubProvider) {
    return new EmvScope_Module_ProvideCardReaderFactory(module, cardReaderHubProvider);
  }

  /** Proxies {@link EmvScope.Module#provideCardReader(CardReaderHub)}. */
  public static CardReader provideCardReader(
      EmvScope.Module instance, CardReaderHub cardReaderHub) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardReader(cardReaderHub));
  }
}
