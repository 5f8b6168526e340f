/*
 * Builds NfcProcessor instances for Dagger by holding one javax.inject Provider per constructor
 * dependency and resolving them only when an instance is requested. The constructor and the static
 * create method just store the 24 providers. get() pulls a value from every provider and hands
 * them, in a fixed order, to newInstance, which calls the NfcProcessor constructor directly.
 * newInstance can also be called with objects already in hand, skipping the providers. Nothing is
 * kept between calls except the stored providers, so each get() builds a new NfcProcessor from
 * whatever the providers return at that moment.
 */
package com.squareup.ui;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.sonicbranding.SonicBrandingAudioPlayer;
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcProcessor_Factory implements Factory<NfcProcessor> {
  /**
   * Each field holds one provider, set at construction and never reassigned. None is read until
   * get() runs, so building the factory builds no dependency. The fields follow the order of the
   * NfcProcessor constructor parameters, which keeps the parameter lists below easy to check
   * against each other.
   */
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Named after the parameter rather than its type, this supplies the AccountStatusSettings that
   * newInstance receives third, as settings.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<CardReaderHubScoper> cardReaderHubScoperProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<ReaderSessionTracker> readerSessionTrackerProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider;

  private final Provider<SeparateTenderHandler> separateTenderHandlerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Last of the 24 providers, matching the final NfcProcessor constructor argument.
   */
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  /**
   * Accepts the providers in the same order as the NfcProcessor constructor. Adding or removing a
   * dependency means changing this list, the fields, get(), create() and newInstance() together.
   */
  public NfcProcessor_Factory(
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider,
      Provider<Res> resProvider,
      Provider<Clock> clockProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider,
      Provider<SeparateTenderHandler> separateTenderHandlerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    // These lines only assign; no provider is called or checked here, so a null provider surfaces
    // as a NullPointerException only when get() calls it.
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
    this.clockProvider = clockProvider;
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.cardReaderHubScoperProvider = cardReaderHubScoperProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.readerSessionTrackerProvider = readerSessionTrackerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.cardReaderPowerMonitorProvider = cardReaderPowerMonitorProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.sonicBrandingAudioPlayerProvider = sonicBrandingAudioPlayerProvider;
    this.separateTenderHandlerProvider = separateTenderHandlerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  /**
   * This is Dagger's Factory contract; each call is an independent construction, and how often it
   * is invoked is up to whoever holds the factory.
   */
  @Override
  public NfcProcessor get() {
    // Java evaluates arguments left to right, so every provider's get() runs exactly once per call
    // in this order. Providers with side effects run in this sequence each time before the results
    // go straight into newInstance.
    return newInstance(
        readerEventLoggerProvider.get(),
        mainThreadProvider.get(),
        settingsProvider.get(),
        featuresProvider.get(),
        resProvider.get(),
        clockProvider.get(),
        transactionProvider.get(),
        tenderInEditProvider.get(),
        cardReaderHubProvider.get(),
        cardReaderHubUtilsProvider.get(),
        activeCardReaderProvider.get(),
        cardReaderHubScoperProvider.get(),
        cardReaderListenersProvider.get(),
        readerSessionTrackerProvider.get(),
        smartPaymentFlowStarterProvider.get(),
        tipDeterminerFactoryProvider.get(),
        tenderFactoryProvider.get(),
        cardReaderPowerMonitorProvider.get(),
        dippedCardTrackerProvider.get(),
        readerIssueScreenRequestSinkProvider.get(),
        sonicBrandingAudioPlayerProvider.get(),
        separateTenderHandlerProvider.get(),
        threadEnforcerProvider.get(),
        offlineModeMonitorProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them. It does nothing beyond the constructor.
   */
  public static NfcProcessor_Factory create(
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider,
      Provider<Res> resProvider,
      Provider<Clock> clockProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider,
      Provider<SeparateTenderHandler> separateTenderHandlerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    // Passes the providers through unchanged, each in the position it arrived.
    return new NfcProcessor_Factory(
        readerEventLoggerProvider,
        mainThreadProvider,
        settingsProvider,
        featuresProvider,
        resProvider,
        clockProvider,
        transactionProvider,
        tenderInEditProvider,
        cardReaderHubProvider,
        cardReaderHubUtilsProvider,
        activeCardReaderProvider,
        cardReaderHubScoperProvider,
        cardReaderListenersProvider,
        readerSessionTrackerProvider,
        smartPaymentFlowStarterProvider,
        tipDeterminerFactoryProvider,
        tenderFactoryProvider,
        cardReaderPowerMonitorProvider,
        dippedCardTrackerProvider,
        readerIssueScreenRequestSinkProvider,
        sonicBrandingAudioPlayerProvider,
        separateTenderHandlerProvider,
        threadEnforcerProvider,
        offlineModeMonitorProvider);
  }

  /**
   * Builds an NfcProcessor from already resolved objects. get() routes through here, so both paths
   * construct the object identically.
   */
  public static NfcProcessor newInstance(
      ReaderEventLogger readerEventLogger,
      MainThread mainThread,
      AccountStatusSettings settings,
      Features features,
      Res res,
      Clock clock,
      Transaction transaction,
      TenderInEdit tenderInEdit,
      CardReaderHub cardReaderHub,
      CardReaderHubUtils cardReaderHubUtils,
      ActiveCardReader activeCardReader,
      CardReaderHubScoper cardReaderHubScoper,
      CardReaderListeners cardReaderListeners,
      ReaderSessionTracker readerSessionTracker,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      TipDeterminerFactory tipDeterminerFactory,
      TenderFactory tenderFactory,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      DippedCardTracker dippedCardTracker,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      SonicBrandingAudioPlayer sonicBrandingAudioPlayer,
      SeparateTenderHandler separateTenderHandler,
      ThreadEnforcer threadEnforcer,
      OfflineModeMonitor offlineModeMonitor) {
    // Direct constructor call with no checks or caching. Every invocation returns a new
    // NfcProcessor, and any argument validation is left to that constructor.
    return new NfcProcessor(
        readerEventLogger,
        mainThread,
        settings,
        features,
        res,
        clock,
        transaction,
        tenderInEdit,
        cardReaderHub,
        cardReaderHubUtils,
        activeCardReader,
        cardReaderHubScoper,
        cardReaderListeners,
        readerSessionTracker,
        smartPaymentFlowStarter,
        tipDeterminerFactory,
        tenderFactory,
        cardReaderPowerMonitor,
        dippedCardTracker,
        readerIssueScreenRequestSink,
        sonicBrandingAudioPlayer,
        separateTenderHandler,
        threadEnforcer,
        offlineModeMonitor);
  }
}
