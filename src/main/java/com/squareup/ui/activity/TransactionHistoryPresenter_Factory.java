/*
 * Builds TransactionHistoryPresenter instances for the dependency graph. The factory keeps one
 * javax.inject Provider per presenter constructor argument, all captured when the factory is
 * built. get() asks each provider for a value and passes the 26 results to newInstance, which
 * calls the presenter constructor with them in the same order. create is a static equivalent of
 * the constructor, and newInstance serves callers that already hold resolved values. The only
 * state is the final provider fields, which are never reassigned.
 */
package com.squareup.ui.activity;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.giftcard.refund.GiftCardRefundSwipeConsumptionStatus;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.CardConverter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Nothing is cached here, so each get() builds a new presenter; whether the dependencies inside it
 * are shared depends only on the providers passed in.
 */
public final class TransactionHistoryPresenter_Factory implements Factory<TransactionHistoryPresenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Supplies the SwipeBusWhenVisible that reaches the presenter as its badBus argument.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  private final Provider<Res> resProvider;

  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  private final Provider<TransactionHistory> transactionHistoryProvider;

  /**
   * Supplies the TransactionHistoryListPresenter, a separate object from the
   * TransactionHistoryPresenter this factory builds; it becomes the presenter constructor's
   * presenter argument.
   */
  private final Provider<TransactionHistoryListPresenter> presenterProvider;

  private final Provider<BulkAdjustButtonPresenter> bulkAdjustButtonPresenterProvider;

  private final Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider;

  private final Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider;

  private final Provider<CardConverter> cardConverterProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * The String from this provider goes to the presenter unchanged as unitToken.
   */
  private final Provider<String> unitTokenProvider;

  /**
   * The Boolean from this provider is unboxed when get() passes it to newInstance's boolean
   * parameter, so a null value would throw NullPointerException before any presenter is built.
   */
  private final Provider<Boolean> crossLocationTransactionsAllowedProvider;

  private final Provider<LocationSelection> locationSelectionProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<GiftCardRefundSwipeConsumptionStatus> giftCardRefundSwipeConsumptionStatusProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public TransactionHistoryPresenter_Factory(Provider<Device> deviceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Res> resProvider, Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<TransactionHistoryListPresenter> presenterProvider,
      Provider<BulkAdjustButtonPresenter> bulkAdjustButtonPresenterProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider, Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Boolean> crossLocationTransactionsAllowedProvider,
      Provider<LocationSelection> locationSelectionProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<GiftCardRefundSwipeConsumptionStatus> giftCardRefundSwipeConsumptionStatusProvider) {
    this.deviceProvider = deviceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.badBusProvider = badBusProvider;
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
    this.resProvider = resProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.transactionHistoryProvider = transactionHistoryProvider;
    this.presenterProvider = presenterProvider;
    this.bulkAdjustButtonPresenterProvider = bulkAdjustButtonPresenterProvider;
    this.showFullHistoryPermissionProvider = showFullHistoryPermissionProvider;
    this.activitySearchPaymentStarterProvider = activitySearchPaymentStarterProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.flowProvider = flowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.crossLocationTransactionsAllowedProvider = crossLocationTransactionsAllowedProvider;
    this.locationSelectionProvider = locationSelectionProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.giftCardRefundSwipeConsumptionStatusProvider = giftCardRefundSwipeConsumptionStatusProvider;
  }

  @Override
  public TransactionHistoryPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // each exactly once per call. If any provider throws, get() throws and no presenter is
    // created.
    return newInstance(deviceProvider.get(), connectivityMonitorProvider.get(), badBusProvider.get(), settingsProvider.get(), featuresProvider.get(), analyticsProvider.get(), posEs2CdpLoggerProvider.get(), resProvider.get(), loggedInStatusProvider.get(), transactionHistoryProvider.get(), presenterProvider.get(), bulkAdjustButtonPresenterProvider.get(), showFullHistoryPermissionProvider.get(), activitySearchPaymentStarterProvider.get(), cardConverterProvider.get(), cardReaderHubProvider.get(), cardReaderHubUtilsProvider.get(), hudToasterProvider.get(), x2ScreenRunnerProvider.get(), flowProvider.get(), browserLauncherProvider.get(), unitTokenProvider.get(), crossLocationTransactionsAllowedProvider.get(), locationSelectionProvider.get(), selectedTransactionProvider.get(), giftCardRefundSwipeConsumptionStatusProvider.get());
  }

  /**
   * Takes the same 26 providers in the same order as the constructor and just forwards them to it.
   */
  public static TransactionHistoryPresenter_Factory create(Provider<Device> deviceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Res> resProvider, Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<TransactionHistoryListPresenter> presenterProvider,
      Provider<BulkAdjustButtonPresenter> bulkAdjustButtonPresenterProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider, Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Boolean> crossLocationTransactionsAllowedProvider,
      Provider<LocationSelection> locationSelectionProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<GiftCardRefundSwipeConsumptionStatus> giftCardRefundSwipeConsumptionStatusProvider) {
    return new TransactionHistoryPresenter_Factory(deviceProvider, connectivityMonitorProvider, badBusProvider, settingsProvider, featuresProvider, analyticsProvider, posEs2CdpLoggerProvider, resProvider, loggedInStatusProvider, transactionHistoryProvider, presenterProvider, bulkAdjustButtonPresenterProvider, showFullHistoryPermissionProvider, activitySearchPaymentStarterProvider, cardConverterProvider, cardReaderHubProvider, cardReaderHubUtilsProvider, hudToasterProvider, x2ScreenRunnerProvider, flowProvider, browserLauncherProvider, unitTokenProvider, crossLocationTransactionsAllowedProvider, locationSelectionProvider, selectedTransactionProvider, giftCardRefundSwipeConsumptionStatusProvider);
  }

  /**
   * The parameter order must match TransactionHistoryPresenter's constructor, because the values
   * are passed through positionally. crossLocationTransactionsAllowed is a primitive here, unlike
   * the Boolean provider that feeds it.
   */
  public static TransactionHistoryPresenter newInstance(Device device,
      ConnectivityMonitor connectivityMonitor, SwipeBusWhenVisible badBus,
      AccountStatusSettings settings, Features features, Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger, Res res, LoggedInStatusProvider loggedInStatusProvider,
      TransactionHistory transactionHistory, TransactionHistoryListPresenter presenter,
      BulkAdjustButtonPresenter bulkAdjustButtonPresenter,
      ShowFullHistoryPermissionController showFullHistoryPermission,
      ActivitySearchPaymentStarter activitySearchPaymentStarter, CardConverter cardConverter,
      CardReaderHub cardReaderHub, CardReaderHubUtils cardReaderHubUtils, HudToaster hudToaster,
      MaybeX2SellerScreenRunner x2ScreenRunner, Flow flow, BrowserLauncher browserLauncher,
      String unitToken, boolean crossLocationTransactionsAllowed,
      LocationSelection locationSelection, SelectedTransaction selectedTransaction,
      GiftCardRefundSwipeConsumptionStatus giftCardRefundSwipeConsumptionStatus) {
    return new TransactionHistoryPresenter(device, connectivityMonitor, badBus, settings, features, analytics, posEs2CdpLogger, res, loggedInStatusProvider, transactionHistory, presenter, bulkAdjustButtonPresenter, showFullHistoryPermission, activitySearchPaymentStarter, cardConverter, cardReaderHub, cardReaderHubUtils, hudToaster, x2ScreenRunner, flow, browserLauncher, unitToken, crossLocationTransactionsAllowed, locationSelection, selectedTransaction, giftCardRefundSwipeConsumptionStatus);
  }
}
