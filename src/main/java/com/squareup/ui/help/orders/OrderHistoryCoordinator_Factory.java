/*
 * Dagger factory that builds OrderHistoryCoordinator from six providers, one per constructor
 * argument, in the same order. get() pulls a value from each provider at call time, so every call
 * makes a new coordinator from whatever the providers return then. create only wraps the providers
 * without building anything. newInstance builds directly from ready values and is the only place
 * here that calls the constructor.
 */
package com.squareup.ui.help.orders;

import com.squareup.protos.common.Money;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.text.Formatter;
import com.squareup.ui.help.HelpAppletScopeRunner;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class OrderHistoryCoordinator_Factory implements Factory<OrderHistoryCoordinator> {
  private final Provider<HelpAppletScopeRunner> runnerProvider;

  private final Provider<OrderHistory> orderHistoryProvider;

  private final Provider<GlassSpinner> spinnerProvider;

  private final Provider<DateFormat> shortDateProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Locale> localeProvider;

  public OrderHistoryCoordinator_Factory(Provider<HelpAppletScopeRunner> runnerProvider,
      Provider<OrderHistory> orderHistoryProvider, Provider<GlassSpinner> spinnerProvider,
      Provider<DateFormat> shortDateProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Locale> localeProvider) {
    this.runnerProvider = runnerProvider;
    this.orderHistoryProvider = orderHistoryProvider;
    this.spinnerProvider = spinnerProvider;
    this.shortDateProvider = shortDateProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.localeProvider = localeProvider;
  }

  @Override public OrderHistoryCoordinator get() {
    // Arguments must stay in constructor order: runner, history, spinner, date format, money
    // formatter, locale.
    return newInstance(runnerProvider.get(), orderHistoryProvider.get(), spinnerProvider.get(),
        shortDateProvider.get(), moneyFormatterProvider.get(), localeProvider.get());
  }

  public static OrderHistoryCoordinator_Factory create(
      Provider<HelpAppletScopeRunner> runnerProvider,
      Provider<OrderHistory> orderHistoryProvider, Provider<GlassSpinner> spinnerProvider,
      Provider<DateFormat> shortDateProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Locale> localeProvider) {
    return new OrderHistoryCoordinator_Factory(runnerProvider, orderHistoryProvider,
        spinnerProvider, shortDateProvider, moneyFormatterProvider, localeProvider);
  }

  public static OrderHistoryCoordinator newInstance(HelpAppletScopeRunner runner,
      OrderHistory orderHistory, GlassSpinner spinner, DateFormat shortDate,
      Formatter<Money> moneyFormatter, Locale locale) {
    return new OrderHistoryCoordinator(runner, orderHistory, spinner,
        shortDate, moneyFormatter, locale);
  }
}
