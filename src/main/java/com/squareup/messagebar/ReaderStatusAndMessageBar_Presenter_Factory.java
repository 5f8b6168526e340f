/*
 * Dagger factory that builds ReaderStatusAndMessageBar.Presenter from fourteen dependency
 * providers. The constructor and create only store the providers; get resolves all of them and
 * passes the results to newInstance, which calls the Presenter constructor directly. Every
 * argument is passed by position, so the parameter order in the constructor, create, get and
 * newInstance must match the Presenter constructor's order exactly.
 */
package com.squareup.messagebar;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.messagebar.ReaderStatusAndMessageBar.Presenter;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderStatusAndMessageBar_Presenter_Factory implements Factory<Presenter> {
  /**
   * One field per Presenter constructor parameter, declared in that parameter order.
   */
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<Res> resProvider;

  /**
   * Supplies a PosContainer, the sixth Presenter argument.
   */
  private final Provider<PosContainer> mainContainerProvider;

  /**
   * Supplies a ReaderStatusMonitor, the seventh Presenter argument.
   */
  private final Provider<ReaderStatusMonitor> cardReaderScreensGatewayProvider;

  private final Provider<StatusBarHelper> statusBarHelperProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public ReaderStatusAndMessageBar_Presenter_Factory(
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<BadBus> badBusProvider,
      Provider<Res> resProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<ReaderStatusMonitor> cardReaderScreensGatewayProvider,
      Provider<StatusBarHelper> statusBarHelperProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.badBusProvider = badBusProvider;
    this.resProvider = resProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.cardReaderScreensGatewayProvider = cardReaderScreensGatewayProvider;
    this.statusBarHelperProvider = statusBarHelperProvider;
    this.settingsProvider = settingsProvider;
    this.transactionProvider = transactionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.containerConfigProvider = containerConfigProvider;
  }

  /**
   * Each call resolves every provider in declaration order and constructs a new Presenter; whether
   * the dependencies themselves are new depends on each provider.
   */
  @Override
  public Presenter get() {
    return newInstance(
        dippedCardTrackerProvider.get(),
        cardReaderOracleProvider.get(),
        orderEntryScreenStateProvider.get(),
        badBusProvider.get(),
        resProvider.get(),
        mainContainerProvider.get(),
        cardReaderScreensGatewayProvider.get(),
        statusBarHelperProvider.get(),
        settingsProvider.get(),
        transactionProvider.get(),
        connectivityMonitorProvider.get(),
        offlineModeMonitorProvider.get(),
        cardReaderHubProvider.get(),
        containerConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static ReaderStatusAndMessageBar_Presenter_Factory create(
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<BadBus> badBusProvider,
      Provider<Res> resProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<ReaderStatusMonitor> cardReaderScreensGatewayProvider,
      Provider<StatusBarHelper> statusBarHelperProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    return new ReaderStatusAndMessageBar_Presenter_Factory(dippedCardTrackerProvider, cardReaderOracleProvider, orderEntryScreenStateProvider, badBusProvider, resProvider, mainContainerProvider, cardReaderScreensGatewayProvider, statusBarHelperProvider, settingsProvider, transactionProvider, connectivityMonitorProvider, offlineModeMonitorProvider, cardReaderHubProvider, containerConfigProvider);
  }

  /**
   * Builds a Presenter from already-resolved objects, bypassing the providers.
   */
  public static Presenter newInstance(DippedCardTracker dippedCardTracker,
      CardReaderOracle cardReaderOracle, LegacyOrderEntryScreenState orderEntryScreenState,
      BadBus badBus, Res res, PosContainer mainContainer,
      ReaderStatusMonitor cardReaderScreensGateway, StatusBarHelper statusBarHelper,
      AccountStatusSettings settings, Transaction transaction,
      ConnectivityMonitor connectivityMonitor, OfflineModeMonitor offlineModeMonitor,
      CardReaderHub cardReaderHub, RootContainerConfiguration containerConfig) {
    return new Presenter(dippedCardTracker, cardReaderOracle, orderEntryScreenState, badBus, res, mainContainer, cardReaderScreensGateway, statusBarHelper, settings, transaction, connectivityMonitor, offlineModeMonitor, cardReaderHub, containerConfig);
  }
}
