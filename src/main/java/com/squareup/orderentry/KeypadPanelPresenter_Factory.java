/*
 * Builds KeypadPanelPresenter instances for Dagger from fifteen stored providers, one for each
 * constructor argument. The constructor, or its static alias create, only keeps the providers.
 * Each get() call asks every provider for one value, in declaration order, and passes the results
 * to newInstance, which calls the presenter constructor directly. The factory holds no state apart
 * from the providers. Whether two presenters share a collaborator is therefore decided by how each
 * provider is bound, not by this class.
 */
package com.squareup.orderentry;

import android.os.Vibrator;

import com.squareup.badbus.BadBus;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quickamounts.QuickAmountsAnalytics;
import com.squareup.quickamounts.QuickAmountsSettings;
import com.squareup.text.Formatter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.main.AddNoteScreenRunner;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain presenters only through get() or by calling
 * newInstance with values they already have.
 */
public final class KeypadPanelPresenter_Factory implements Factory<KeypadPanelPresenter> {
  /**
   * Each field feeds the constructor argument in the same position. Keeping providers rather than
   * values delays resolving every dependency until get() runs.
   */
  private final Provider<SellerScopeRunner> runnerProvider;

  private final Provider<AddNoteScreenRunner> addNoteScreenRunnerProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<FlyBySource> flyBySourceProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Wrapped across two lines only for width; it is an ordinary provider like the others.
   */
  private final Provider<TransactionInteractionsLogger>
      transactionInteractionsLoggerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<QuickAmountsSettings> quickAmountsSettingsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<QuickAmountsAnalytics> analyticsProvider;

  private final Provider<KeypadLogger> keypadLoggerProvider;

  /**
   * None of the providers is called here, so creating the factory resolves nothing. Parameter
   * order must stay in step with get() and newInstance.
   */
  public KeypadPanelPresenter_Factory(
      Provider<SellerScopeRunner> runnerProvider,
      Provider<AddNoteScreenRunner> addNoteScreenRunnerProvider,
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<FlyBySource> flyBySourceProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<Device> deviceProvider,
      Provider<TransactionInteractionsLogger>
          transactionInteractionsLoggerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<QuickAmountsSettings> quickAmountsSettingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<QuickAmountsAnalytics> analyticsProvider,
      Provider<KeypadLogger> keypadLoggerProvider) {
    // Assignments are plain copies of the references with no null checks, so a null provider only
    // fails later, when get() dereferences it.
    this.runnerProvider = runnerProvider;
    this.addNoteScreenRunnerProvider = addNoteScreenRunnerProvider;
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyProvider = currencyProvider;
    this.flyBySourceProvider = flyBySourceProvider;
    this.vibratorProvider = vibratorProvider;
    this.deviceProvider = deviceProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.quickAmountsSettingsProvider = quickAmountsSettingsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.keypadLoggerProvider = keypadLoggerProvider;
  }

  /**
   * Called once per presenter that is requested.
   */
  @Override
  public KeypadPanelPresenter get() {
    // Every provider is resolved again on each call and the arguments are evaluated left to right.
    // A provider that fails makes the whole call fail before any presenter is built.
    return newInstance(runnerProvider.get(),
        addNoteScreenRunnerProvider.get(),
        busProvider.get(),
        transactionProvider.get(),
        moneyFormatterProvider.get(),
        currencyProvider.get(),
        flyBySourceProvider.get(),
        vibratorProvider.get(),
        deviceProvider.get(),
        transactionInteractionsLoggerProvider.get(),
        openTicketsSettingsProvider.get(),
        quickAmountsSettingsProvider.get(),
        tutorialCoreProvider.get(),
        analyticsProvider.get(),
        keypadLoggerProvider.get());
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments in
   * the same order.
   */
  public static KeypadPanelPresenter_Factory create(
      Provider<SellerScopeRunner> runnerProvider,
      Provider<AddNoteScreenRunner> addNoteScreenRunnerProvider,
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<FlyBySource> flyBySourceProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<Device> deviceProvider,
      Provider<TransactionInteractionsLogger>
          transactionInteractionsLoggerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<QuickAmountsSettings> quickAmountsSettingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<QuickAmountsAnalytics> analyticsProvider,
      Provider<KeypadLogger> keypadLoggerProvider) {
    return new KeypadPanelPresenter_Factory(runnerProvider, addNoteScreenRunnerProvider, busProvider, transactionProvider, moneyFormatterProvider, currencyProvider, flyBySourceProvider, vibratorProvider, deviceProvider, transactionInteractionsLoggerProvider, openTicketsSettingsProvider, quickAmountsSettingsProvider, tutorialCoreProvider, analyticsProvider, keypadLoggerProvider);
  }

  /**
   * Takes resolved values in the presenter constructor's order, so it can build a presenter
   * without any providers at all.
   */
  public static KeypadPanelPresenter newInstance(SellerScopeRunner runner,
      AddNoteScreenRunner addNoteScreenRunner, BadBus bus, Transaction transaction,
      Formatter<Money> moneyFormatter, CurrencyCode currency, FlyBySource flyBySource,
      Vibrator vibrator, Device device, TransactionInteractionsLogger transactionInteractionsLogger,
      OpenTicketsSettings openTicketsSettings, QuickAmountsSettings quickAmountsSettings,
      TutorialCore tutorialCore, QuickAmountsAnalytics analytics, KeypadLogger keypadLogger) {
    // Values are passed through unchanged; this method makes no check of its own on null or on
    // argument contents.
    return new KeypadPanelPresenter(runner, addNoteScreenRunner, bus, transaction, moneyFormatter, currency, flyBySource, vibrator, device, transactionInteractionsLogger, openTicketsSettings, quickAmountsSettings, tutorialCore, analytics, keypadLogger);
  }
}
