/*
 * Creates ChooseCustomAmountLayoutBinding for Dagger from a Money formatter, a PriceLocaleHelper
 * and the events relay. The constructor and create() only keep the three providers. get() resolves
 * them in the order formatter, locale helper, relay and passes the values to newInstance, which
 * calls the binding's constructor.
 */
package com.squareup.egiftcard.activation;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCustomAmountLayoutBinding_Factory implements Factory<ChooseCustomAmountLayoutBinding> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider;

  /**
   * No provider is called here, so constructing the factory creates none of its dependencies.
   */
  public ChooseCustomAmountLayoutBinding_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.eventsRelayProvider = eventsRelayProvider;
  }

  /**
   * A new binding is built per call; if the relay provider returns the same relay each time, all
   * bindings made here feed that one relay.
   */
  @Override
  public ChooseCustomAmountLayoutBinding get() {
    return newInstance(moneyFormatterProvider.get(), priceLocaleHelperProvider.get(), eventsRelayProvider.get());
  }

  public static ChooseCustomAmountLayoutBinding_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<ActivateEGiftCardEventsRelay> eventsRelayProvider) {
    return new ChooseCustomAmountLayoutBinding_Factory(moneyFormatterProvider, priceLocaleHelperProvider, eventsRelayProvider);
  }

  /**
   * Can be used without Dagger to construct a binding from ready-made values.
   */
  public static ChooseCustomAmountLayoutBinding newInstance(Formatter<Money> moneyFormatter,
      PriceLocaleHelper priceLocaleHelper, ActivateEGiftCardEventsRelay eventsRelay) {
    return new ChooseCustomAmountLayoutBinding(moneyFormatter, priceLocaleHelper, eventsRelay);
  }
}
