/*
 * Dagger factory that builds CartHeaderPhonePresenter from nine providers, one for each
 * constructor argument. get() asks every provider for a value on each call and constructs a new
 * presenter, so any reuse of dependency instances depends on the providers passed in. create wraps
 * providers into a factory, and newInstance calls the constructor directly with values that are
 * already in hand.
 */
package com.squareup.ui.cart.header;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.orderentry.KeypadLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CartHeaderPhonePresenter_Factory implements Factory<CartHeaderPhonePresenter> {
  /**
   * Each field holds the provider for one constructor argument of the presenter.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  /**
   * Supplies the ForegroundActivityProvider argument despite its shorter name.
   */
  private final Provider<ForegroundActivityProvider> activityProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<KeypadLogger> keypadLoggerProvider;

  public CartHeaderPhonePresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<BadBus> busProvider, Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<KeypadLogger> keypadLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.activityProvider = activityProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.keypadLoggerProvider = keypadLoggerProvider;
  }

  /**
   * Values are fetched in constructor argument order, and each call returns a newly constructed
   * presenter.
   */
  @Override public CartHeaderPhonePresenter get() {
    return newInstance(analyticsProvider.get(), busProvider.get(), transactionProvider.get(),
        orderEntryScreenStateProvider.get(), activityProvider.get(),
        openTicketsSettingsProvider.get(), resProvider.get(), flowProvider.get(),
        keypadLoggerProvider.get());
  }

  /**
   * Only stores the providers; none is asked for a value until get() is called.
   */
  public static CartHeaderPhonePresenter_Factory create(Provider<Analytics> analyticsProvider,
      Provider<BadBus> busProvider, Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<KeypadLogger> keypadLoggerProvider) {
    return new CartHeaderPhonePresenter_Factory(analyticsProvider, busProvider, transactionProvider,
        orderEntryScreenStateProvider, activityProvider, openTicketsSettingsProvider, resProvider,
        flowProvider, keypadLoggerProvider);
  }

  /**
   * Lets callers with ready values skip the providers; arguments follow the presenter
   * constructor's order, starting with analytics, bus and transaction.
   */
  public static CartHeaderPhonePresenter newInstance(Analytics analytics, BadBus bus,
      Transaction transaction, LegacyOrderEntryScreenState orderEntryScreenState,
      ForegroundActivityProvider activityProvider, OpenTicketsSettings openTicketsSettings,
      Res res, Flow flow, KeypadLogger keypadLogger) {
    return new CartHeaderPhonePresenter(analytics, bus, transaction, orderEntryScreenState,
        activityProvider, openTicketsSettings, res, flow, keypadLogger);
  }
}
