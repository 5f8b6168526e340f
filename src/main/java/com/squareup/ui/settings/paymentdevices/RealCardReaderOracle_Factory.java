/*
 * A Dagger factory that builds RealCardReaderOracle from eight providers, one for each constructor
 * parameter. get() calls every provider and passes the results to newInstance, so each call builds
 * a fresh instance. This class does no caching of its own.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealCardReaderOracle_Factory implements Factory<RealCardReaderOracle> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<BranRemoteCardReader> branRemoteCardReaderProvider;

  private final Provider<StoredCardReaders> storedCardReadersProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Keeps the providers without calling them, so dependencies are resolved only when get runs.
   */
  public RealCardReaderOracle_Factory(
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BranRemoteCardReader> branRemoteCardReaderProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.branRemoteCardReaderProvider = branRemoteCardReaderProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.clockProvider = clockProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealCardReaderOracle get() {
    // The provider values must be passed in the constructor's parameter order; CardReaderListeners
    // comes before Clock, and the main Scheduler is last.
    return newInstance(cardReaderHubProvider.get(), firmwareUpdateDispatcherProvider.get(), connectivityMonitorProvider.get(), branRemoteCardReaderProvider.get(), storedCardReadersProvider.get(), cardReaderListenersProvider.get(), clockProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Static entry point that simply wraps the given providers in a new factory.
   */
  public static RealCardReaderOracle_Factory create(
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BranRemoteCardReader> branRemoteCardReaderProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealCardReaderOracle_Factory(cardReaderHubProvider, firmwareUpdateDispatcherProvider, connectivityMonitorProvider, branRemoteCardReaderProvider, storedCardReadersProvider, cardReaderListenersProvider, clockProvider, mainSchedulerProvider);
  }

  /**
   * Builds the oracle directly from ready-made dependencies and skips the providers.
   */
  public static RealCardReaderOracle newInstance(CardReaderHub cardReaderHub,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher, ConnectivityMonitor connectivityMonitor,
      BranRemoteCardReader branRemoteCardReader, StoredCardReaders storedCardReaders,
      CardReaderListeners cardReaderListeners, Clock clock, Scheduler mainScheduler) {
    return new RealCardReaderOracle(cardReaderHub, firmwareUpdateDispatcher, connectivityMonitor, branRemoteCardReader, storedCardReaders, cardReaderListeners, clock, mainScheduler);
  }
}
