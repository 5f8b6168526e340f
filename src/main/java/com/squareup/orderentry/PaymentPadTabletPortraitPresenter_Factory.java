/*
 * Supplies PaymentPadTabletPortraitPresenter instances to Dagger from ten providers, one per
 * constructor parameter. The get method resolves every provider and passes the values through
 * newInstance to the constructor. The static create method builds the factory itself from the same
 * ten providers in the same order.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.cart.CartRecyclerViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPadTabletPortraitPresenter_Factory implements Factory<PaymentPadTabletPortraitPresenter> {
  /**
   * Each field matches one constructor parameter. The providers are stored unresolved, so no
   * dependency is looked up until get runs.
   */
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CartRecyclerViewPresenter> cartRecyclerViewPresenterProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<CartDropDownPresenter> cartDropDownPresenterProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<KeypadLogger> keypadLoggerProvider;

  public PaymentPadTabletPortraitPresenter_Factory(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CartRecyclerViewPresenter> cartRecyclerViewPresenterProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<KeypadLogger> keypadLoggerProvider) {
    // The constructor only stores references. A null provider is not rejected here and would fail
    // only when get calls it.
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.cartRecyclerViewPresenterProvider = cartRecyclerViewPresenterProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.cartDropDownPresenterProvider = cartDropDownPresenterProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.keypadLoggerProvider = keypadLoggerProvider;
  }

  @Override
  public PaymentPadTabletPortraitPresenter get() {
    // Every call resolves all ten providers again and builds a separate presenter, so two calls
    // yield two presenters. They share dependencies only if the providers return the same objects.
    // Arguments must follow constructor order: screen state, analytics, bus, transaction, money
    // formatter, cart recycler presenter, open tickets settings, drop-down presenter, tutorial
    // core, keypad logger.
    return newInstance(orderEntryScreenStateProvider.get(), analyticsProvider.get(), busProvider.get(), transactionProvider.get(), moneyFormatterProvider.get(), cartRecyclerViewPresenterProvider.get(), openTicketsSettingsProvider.get(), cartDropDownPresenterProvider.get(), tutorialCoreProvider.get(), keypadLoggerProvider.get());
  }

  public static PaymentPadTabletPortraitPresenter_Factory create(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CartRecyclerViewPresenter> cartRecyclerViewPresenterProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider,
      Provider<TutorialCore> tutorialCoreProvider, Provider<KeypadLogger> keypadLoggerProvider) {
    // Same effect as the public constructor: it wraps the ten providers without resolving any of
    // them.
    return new PaymentPadTabletPortraitPresenter_Factory(orderEntryScreenStateProvider, analyticsProvider, busProvider, transactionProvider, moneyFormatterProvider, cartRecyclerViewPresenterProvider, openTicketsSettingsProvider, cartDropDownPresenterProvider, tutorialCoreProvider, keypadLoggerProvider);
  }

  public static PaymentPadTabletPortraitPresenter newInstance(
      LegacyOrderEntryScreenState orderEntryScreenState, Analytics analytics, BadBus bus,
      Transaction transaction, Formatter<Money> moneyFormatter,
      CartRecyclerViewPresenter cartRecyclerViewPresenter,
      OpenTicketsSettings openTicketsSettings, CartDropDownPresenter cartDropDownPresenter,
      TutorialCore tutorialCore, KeypadLogger keypadLogger) {
    // Builds a presenter directly from already resolved values, forwarding each parameter
    // unchanged in constructor order.
    return new PaymentPadTabletPortraitPresenter(orderEntryScreenState, analytics, bus, transaction, moneyFormatter, cartRecyclerViewPresenter, openTicketsSettings, cartDropDownPresenter, tutorialCore, keypadLogger);
  }
}
