/*
 * Creates ChooseAmountLayoutBinding for Dagger by combining a Money formatter with the events
 * relay. create() stores the two providers, and each get() pulls one value from each and passes
 * them to newInstance.
 */
package com.squareup.egiftcard.activation;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseAmountLayoutBinding_Factory implements Factory<ChooseAmountLayoutBinding> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider;

  public ChooseAmountLayoutBinding_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.eventsRelayProvider = eventsRelayProvider;
  }

  /**
   * Providers are read on every call, not once at construction, so each binding gets whatever the
   * providers return at that moment.
   */
  @Override
  public ChooseAmountLayoutBinding get() {
    return newInstance(moneyFormatterProvider.get(), eventsRelayProvider.get());
  }

  public static ChooseAmountLayoutBinding_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    return new ChooseAmountLayoutBinding_Factory(moneyFormatterProvider, eventsRelayProvider);
  }

  /**
   * Argument order mirrors the binding constructor: formatter first, relay second.
   */
  public static ChooseAmountLayoutBinding newInstance(Formatter<Money> moneyFormatter,
      ActivateEGiftCardEventsRelay eventsRelay) {
    return new ChooseAmountLayoutBinding(moneyFormatter, eventsRelay);
  }
}
