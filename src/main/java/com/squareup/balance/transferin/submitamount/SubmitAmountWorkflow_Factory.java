/*
 * Builds SubmitAmountWorkflow objects for Dagger from a money formatter, a transfers service,
 * account status settings and add-money analytics. The constructor and create both store one
 * provider per dependency. Each get() call pulls one value from every provider and passes them
 * through newInstance to the SubmitAmountWorkflow constructor. Nothing is cached here, so every
 * get() returns a new workflow, and only the providers decide whether the objects behind it are
 * shared.
 */
package com.squareup.balance.transferin.submitamount;

import com.squareup.balance.core.server.transfers.TransfersService;
import com.squareup.balance.transferin.AddMoneyAnalytics;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitAmountWorkflow_Factory implements Factory<SubmitAmountWorkflow> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<TransfersService> transfersServiceProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<AddMoneyAnalytics> analyticsProvider;

  public SubmitAmountWorkflow_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<TransfersService> transfersServiceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<AddMoneyAnalytics> analyticsProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.transfersServiceProvider = transfersServiceProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SubmitAmountWorkflow get() {
    // Each call asks the providers once each, in parameter order: formatter, transfers service,
    // account status settings, then analytics. If any provider throws, no workflow is built.
    return newInstance(moneyFormatterProvider.get(), transfersServiceProvider.get(), accountStatusSettingsProvider.get(), analyticsProvider.get());
  }

  public static SubmitAmountWorkflow_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<TransfersService> transfersServiceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<AddMoneyAnalytics> analyticsProvider) {
    return new SubmitAmountWorkflow_Factory(moneyFormatterProvider, transfersServiceProvider, accountStatusSettingsProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers; the arguments are
   * forwarded unchanged to the constructor.
   */
  public static SubmitAmountWorkflow newInstance(Formatter<Money> moneyFormatter,
      TransfersService transfersService, AccountStatusSettings accountStatusSettings,
      AddMoneyAnalytics analytics) {
    return new SubmitAmountWorkflow(moneyFormatter, transfersService, accountStatusSettings, analytics);
  }
}
