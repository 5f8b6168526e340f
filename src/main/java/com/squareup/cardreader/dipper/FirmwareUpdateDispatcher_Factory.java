/*
 * Dagger factory for the dispatcher. It holds one Provider per constructor dependency, and each
 * get() pulls a value from every provider and builds a new dispatcher through newInstance. create
 * wraps a set of providers in a factory, and newInstance passes its arguments straight to the
 * constructor in the same order.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.log.ReaderEventLogger;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdateDispatcher_Factory implements Factory<FirmwareUpdateDispatcher> {
  /**
   * One provider per constructor parameter, each read only when get() runs.
   */
  private final Provider<FirmwareUpdateNotificationServiceStarter> firmwareUpdateNotificationServiceStarterProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<FirmwareUpdateService> firmwareUpdateServiceProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ReaderEventLogger> firmwareUpdateLoggerProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public FirmwareUpdateDispatcher_Factory(
      Provider<FirmwareUpdateNotificationServiceStarter> firmwareUpdateNotificationServiceStarterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<FirmwareUpdateService> firmwareUpdateServiceProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ReaderEventLogger> firmwareUpdateLoggerProvider,
      Provider<Unique> uniqueProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.firmwareUpdateNotificationServiceStarterProvider = firmwareUpdateNotificationServiceStarterProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.firmwareUpdateServiceProvider = firmwareUpdateServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.firmwareUpdateLoggerProvider = firmwareUpdateLoggerProvider;
    this.uniqueProvider = uniqueProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  /**
   * Builds a new dispatcher on every call, and its constructor registers it with the hub and the
   * card reader listeners; keeping a single instance is left to whatever calls this.
   */
  @Override
  public FirmwareUpdateDispatcher get() {
    return newInstance(firmwareUpdateNotificationServiceStarterProvider.get(), cardReaderHubProvider.get(), firmwareUpdateServiceProvider.get(), mainThreadProvider.get(), firmwareUpdateLoggerProvider.get(), uniqueProvider.get(), cardReaderListenersProvider.get(), threadEnforcerProvider.get());
  }

  public static FirmwareUpdateDispatcher_Factory create(
      Provider<FirmwareUpdateNotificationServiceStarter> firmwareUpdateNotificationServiceStarterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<FirmwareUpdateService> firmwareUpdateServiceProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ReaderEventLogger> firmwareUpdateLoggerProvider,
      Provider<Unique> uniqueProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new FirmwareUpdateDispatcher_Factory(firmwareUpdateNotificationServiceStarterProvider, cardReaderHubProvider, firmwareUpdateServiceProvider, mainThreadProvider, firmwareUpdateLoggerProvider, uniqueProvider, cardReaderListenersProvider, threadEnforcerProvider);
  }

  /**
   * Constructs the dispatcher directly from ready values, and get() uses it too, so construction
   * and registration happen in one place.
   */
  public static FirmwareUpdateDispatcher newInstance(
      FirmwareUpdateNotificationServiceStarter firmwareUpdateNotificationServiceStarter,
      CardReaderHub cardReaderHub, FirmwareUpdateService firmwareUpdateService, MainThread mainThread,
      ReaderEventLogger firmwareUpdateLogger, Unique unique,
      CardReaderListeners cardReaderListeners, ThreadEnforcer threadEnforcer) {
    return new FirmwareUpdateDispatcher(firmwareUpdateNotificationServiceStarter, cardReaderHub, firmwareUpdateService, mainThread, firmwareUpdateLogger, unique, cardReaderListeners, threadEnforcer);
  }
}
