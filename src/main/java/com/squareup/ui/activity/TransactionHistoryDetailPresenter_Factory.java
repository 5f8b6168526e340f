/*
 * Builds TransactionHistoryDetailPresenter for Dagger from fifteen injected providers. Creating
 * the factory, through its constructor or the static create method, only stores the providers.
 * Each get call asks every provider for a value and passes the values, in a fixed order, to
 * newInstance, which calls the presenter's constructor. get resolves the providers again on every
 * call, so whether two presenters share a dependency depends on how that provider is scoped. Every
 * get returns a new presenter.
 */
package com.squareup.ui.activity;

import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TransactionHistoryDetailPresenter_Factory implements Factory<TransactionHistoryDetailPresenter> {
  /**
   * Providers are held unresolved, and nothing is created until get runs.
   */
  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<BillHistoryRunner> billHistoryRunnerProvider;

  private final Provider<TransactionHistory> transactionHistoryProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<RefundMonitor> refundMonitorProvider;

  private final Provider<TipMonitor> tipMonitorProvider;

  /**
   * The adjust-tips section presenter is handed over as a finished instance, resolved at get time
   * like the others.
   */
  private final Provider<AdjustTipsSectionPresenter> adjustTipsPresenterProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  /**
   * Stores the arguments in the same order as the fields and checks none of them. A null provider
   * only fails, with a NullPointerException, when get calls it.
   */
  public TransactionHistoryDetailPresenter_Factory(Provider<Device> deviceProvider,
      Provider<Res> resProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<BrowserLauncher> browserLauncherProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<RefundMonitor> refundMonitorProvider, Provider<TipMonitor> tipMonitorProvider,
      Provider<AdjustTipsSectionPresenter> adjustTipsPresenterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.billHistoryRunnerProvider = billHistoryRunnerProvider;
    this.transactionHistoryProvider = transactionHistoryProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.refundMonitorProvider = refundMonitorProvider;
    this.tipMonitorProvider = tipMonitorProvider;
    this.adjustTipsPresenterProvider = adjustTipsPresenterProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
  }

  @Override
  public TransactionHistoryDetailPresenter get() {
    // Values are fetched left to right in the presenter's parameter order. If any provider throws,
    // the build stops and no presenter is returned.
    return newInstance(deviceProvider.get(), resProvider.get(), moneyFormatterProvider.get(), settingsProvider.get(), featuresProvider.get(), flowProvider.get(), browserLauncherProvider.get(), billHistoryRunnerProvider.get(), transactionHistoryProvider.get(), selectedTransactionProvider.get(), refundMonitorProvider.get(), tipMonitorProvider.get(), adjustTipsPresenterProvider.get(), cardReaderHubProvider.get(), expiryCalculatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same fifteen providers in the same order.
   */
  public static TransactionHistoryDetailPresenter_Factory create(Provider<Device> deviceProvider,
      Provider<Res> resProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<BrowserLauncher> browserLauncherProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<RefundMonitor> refundMonitorProvider, Provider<TipMonitor> tipMonitorProvider,
      Provider<AdjustTipsSectionPresenter> adjustTipsPresenterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    return new TransactionHistoryDetailPresenter_Factory(deviceProvider, resProvider, moneyFormatterProvider, settingsProvider, featuresProvider, flowProvider, browserLauncherProvider, billHistoryRunnerProvider, transactionHistoryProvider, selectedTransactionProvider, refundMonitorProvider, tipMonitorProvider, adjustTipsPresenterProvider, cardReaderHubProvider, expiryCalculatorProvider);
  }

  /**
   * Takes values that are already resolved, so the presenter can be built without providers. get
   * goes through this method too, so both paths build the presenter the same way.
   */
  public static TransactionHistoryDetailPresenter newInstance(Device device, Res res,
      Formatter<Money> moneyFormatter, AccountStatusSettings settings,
      Features features, Flow flow, BrowserLauncher browserLauncher,
      BillHistoryRunner billHistoryRunner, TransactionHistory transactionHistory,
      SelectedTransaction selectedTransaction, RefundMonitor refundMonitor, TipMonitor tipMonitor,
      AdjustTipsSectionPresenter adjustTipsPresenter, CardReaderHub cardReaderHub,
      ExpiryCalculator expiryCalculator) {
    // The argument order must match the presenter's constructor. Here settings comes before
    // features, the reverse of the list factory's order.
    return new TransactionHistoryDetailPresenter(device, res, moneyFormatter, settings, features, flow, browserLauncher, billHistoryRunner, transactionHistory, selectedTransaction, refundMonitor, tipMonitor, adjustTipsPresenter, cardReaderHub, expiryCalculator);
  }
}
