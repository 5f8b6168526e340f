/*
 * Dagger factory that builds LegacyBillHistoryDetailPresenter from fourteen providers, one per
 * constructor parameter. create wraps the providers, and each get call resolves every provider
 * afresh and passes the values to newInstance, which calls the presenter constructor. Whether a
 * single presenter is reused is decided by the scope wiring that calls this factory, not here.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class LegacyBillHistoryDetailPresenter_Factory implements Factory<LegacyBillHistoryDetailPresenter> {
  /**
   * Each provider field is only stored here and not resolved until get, so creating the factory
   * does not build any dependency.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<CurrentBill> currentBillProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AdjustTipsSectionPresenter> adjustTipsSectionPresenterProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  private final Provider<BillHistoryRunner> billHistoryRunnerProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<String> unitTokenProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> cdpLoggerProvider;

  /**
   * Stores the providers unchanged; their order matches the presenter constructor's parameters,
   * including unitTokenProvider as the twelfth.
   */
  public LegacyBillHistoryDetailPresenter_Factory(Provider<Flow> flowProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<Device> deviceProvider,
      Provider<AdjustTipsSectionPresenter> adjustTipsSectionPresenterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> cdpLoggerProvider) {
    this.flowProvider = flowProvider;
    this.currentBillProvider = currentBillProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.deviceProvider = deviceProvider;
    this.adjustTipsSectionPresenterProvider = adjustTipsSectionPresenterProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
    this.billHistoryRunnerProvider = billHistoryRunnerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.analyticsProvider = analyticsProvider;
    this.cdpLoggerProvider = cdpLoggerProvider;
  }

  /**
   * Resolves all fourteen providers in constructor order on every call, so providers without their
   * own scope yield new objects each time a presenter is built.
   */
  @Override
  public LegacyBillHistoryDetailPresenter get() {
    return newInstance(flowProvider.get(), currentBillProvider.get(), moneyFormatterProvider.get(), resProvider.get(), settingsProvider.get(), legacyTransactionsHistoryProvider.get(), deviceProvider.get(), adjustTipsSectionPresenterProvider.get(), expiryCalculatorProvider.get(), billHistoryRunnerProvider.get(), browserLauncherProvider.get(), unitTokenProvider.get(), analyticsProvider.get(), cdpLoggerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor; it returns a new factory on each
   * call with the providers in the same order.
   */
  public static LegacyBillHistoryDetailPresenter_Factory create(Provider<Flow> flowProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<Device> deviceProvider,
      Provider<AdjustTipsSectionPresenter> adjustTipsSectionPresenterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> cdpLoggerProvider) {
    return new LegacyBillHistoryDetailPresenter_Factory(flowProvider, currentBillProvider, moneyFormatterProvider, resProvider, settingsProvider, legacyTransactionsHistoryProvider, deviceProvider, adjustTipsSectionPresenterProvider, expiryCalculatorProvider, billHistoryRunnerProvider, browserLauncherProvider, unitTokenProvider, analyticsProvider, cdpLoggerProvider);
  }

  /**
   * Builds a presenter from already-resolved values, bypassing the providers; get delegates here,
   * so both paths call the same constructor with the same argument order.
   */
  public static LegacyBillHistoryDetailPresenter newInstance(Flow flow, CurrentBill currentBill,
      Formatter<Money> moneyFormatter, Res res, AccountStatusSettings settings,
      LegacyTransactionsHistory legacyTransactionsHistory, Device device,
      AdjustTipsSectionPresenter adjustTipsSectionPresenter, ExpiryCalculator expiryCalculator,
      BillHistoryRunner billHistoryRunner, BrowserLauncher browserLauncher, String unitToken,
      Analytics analytics, PosEs2CdpLogger cdpLogger) {
    return new LegacyBillHistoryDetailPresenter(flow, currentBill, moneyFormatter, res, settings, legacyTransactionsHistory, device, adjustTipsSectionPresenter, expiryCalculator, billHistoryRunner, browserLauncher, unitToken, analytics, cdpLogger);
  }
}
