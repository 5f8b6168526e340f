/*
 * Supplies ReaderEventLogger instances to Dagger by holding one Provider for each of the logger's
 * eleven dependencies. get resolves each provider and passes the results to newInstance, which
 * calls the logger's constructor directly. The CardReaderOracle is the only dependency passed on
 * as its Provider instead of a resolved value, because the constructor takes it in that form.
 * create and newInstance are static entry points: the first wraps providers into a factory, and
 * the second builds a logger from values already in hand.
 */
package com.squareup.log;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderEventLogger_Factory implements Factory<ReaderEventLogger> {
  /**
   * Each field keeps the provider exactly as given to the constructor. Nothing here resolves a
   * value until get runs.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<ReaderSessionTracker> readerSessionTrackerProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<CardReaderOracle> cardReaderOracleProvider;
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;
  private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;
  private final Provider<AclConnectionLoggingHelper> aclConnectionLoggingHelperProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ReaderEventLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<Clock> clockProvider, Provider<MainThread> mainThreadProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider,
      Provider<AclConnectionLoggingHelper> aclConnectionLoggingHelperProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.readerSessionTrackerProvider = readerSessionTrackerProvider;
    this.clockProvider = clockProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.internetStatusMonitorProvider = internetStatusMonitorProvider;
    this.aclConnectionLoggingHelperProvider = aclConnectionLoggingHelperProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ReaderEventLogger get() {
    // Each call builds a fresh logger and asks every provider other than the oracle for a value at
    // that moment. The argument order must match the newInstance parameters, because several of
    // them share types with their neighbours only in position.
    return newInstance(analyticsProvider.get(), cardReaderHubProvider.get(),
        readerSessionTrackerProvider.get(), clockProvider.get(), mainThreadProvider.get(),
        cardReaderListenersProvider.get(),
        cardReaderOracleProvider,
        bluetoothUtilsProvider.get(), internetStatusMonitorProvider.get(),
        aclConnectionLoggingHelperProvider.get(), threadEnforcerProvider.get());
  }

  public static ReaderEventLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<Clock> clockProvider, Provider<MainThread> mainThreadProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider,
      Provider<AclConnectionLoggingHelper> aclConnectionLoggingHelperProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    // Passes the eleven providers on in the same order as the constructor's parameters.
    return new ReaderEventLogger_Factory(analyticsProvider, cardReaderHubProvider,
        readerSessionTrackerProvider, clockProvider, mainThreadProvider,
        cardReaderListenersProvider, cardReaderOracleProvider,
        bluetoothUtilsProvider,
        internetStatusMonitorProvider, aclConnectionLoggingHelperProvider, threadEnforcerProvider);
  }

  public static ReaderEventLogger newInstance(Analytics analytics, CardReaderHub cardReaderHub,
      ReaderSessionTracker readerSessionTracker, Clock clock, MainThread mainThread,
      CardReaderListeners cardReaderListeners, Provider<CardReaderOracle> cardReaderOracle,
      BluetoothUtils bluetoothUtils, InternetStatusMonitor internetStatusMonitor,
      AclConnectionLoggingHelper aclConnectionLoggingHelper, ThreadEnforcer threadEnforcer) {
    // Any change to the ReaderEventLogger constructor's parameters must be reflected in this call,
    // in get and in create.
    return new ReaderEventLogger(analytics, cardReaderHub, readerSessionTracker, clock, mainThread,
        cardReaderListeners, cardReaderOracle,
        bluetoothUtils, internetStatusMonitor, aclConnectionLoggingHelper, threadEnforcer);
  }
}
