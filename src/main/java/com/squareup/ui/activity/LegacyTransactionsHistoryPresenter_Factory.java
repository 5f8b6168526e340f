/*
 * Builds LegacyTransactionsHistoryPresenter instances for Dagger from twenty-three injected
 * dependencies. The constructor, or the equivalent static create method, keeps one Provider per
 * dependency. get() resolves every one of them in declaration order and passes the values to
 * newInstance, which calls the presenter constructor. Unlike the list presenter factory above, no
 * provider is forwarded unresolved, so even the plain String and Boolean values are fixed when the
 * presenter is created. One dependency is itself a LegacyTransactionsHistoryListPresenter,
 * obtained from its provider on each get() call.
 */
package com.squareup.ui.activity;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.giftcard.refund.GiftCardRefundSwipeConsumptionStatus;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final class whose only state is the twenty-three final provider fields, each assigned once by
 * the constructor; the rawtypes and unchecked suppressions apply to the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyTransactionsHistoryPresenter_Factory implements Factory<LegacyTransactionsHistoryPresenter> {
  // Each provider is stored without being called, so building this factory creates none of the
  // presenter's dependencies.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Device> deviceProvider;

  // Resolved on every get() call. With an unscoped binding, each history presenter receives a list
  // presenter of its own; a scoped binding makes them share one.
  private final Provider<LegacyTransactionsHistoryListPresenter> legacyListPresenterProvider;

  private final Provider<Res> resProvider;

  private final Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider;

  private final Provider<BulkAdjustButtonPresenter> bulkAdjustButtonPresenterProvider;

  private final Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  // Bound as a plain String and read once per get() call, so each presenter keeps the value that
  // was current when it was built and never sees a later one.
  private final Provider<String> unitTokenProvider;

  // Resolved and passed boxed, so newInstance and the presenter constructor receive a Boolean
  // object rather than a primitive. Nothing here unboxes it, so a null from the provider reaches
  // the presenter unchanged.
  private final Provider<Boolean> crossLocationTransactionsAllowedProvider;

  private final Provider<LocationSelection> locationSelectionProvider;

  private final Provider<PosEs2CdpLogger> cdpLoggerProvider;

  private final Provider<GiftCardRefundSwipeConsumptionStatus> giftCardRefundSwipeConsumptionStatusProvider;

  // Every parameter has a distinct type, so a misordered argument fails to compile. The same order
  // is repeated in create, get() and newInstance, and all four lists must change together when a
  // dependency is added.
  public LegacyTransactionsHistoryPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<Features> featuresProvider,
      Provider<Device> deviceProvider,
      Provider<LegacyTransactionsHistoryListPresenter> legacyListPresenterProvider,
      Provider<Res> resProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<BulkAdjustButtonPresenter> bulkAdjustButtonPresenterProvider,
      Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Boolean> crossLocationTransactionsAllowedProvider,
      Provider<LocationSelection> locationSelectionProvider,
      Provider<PosEs2CdpLogger> cdpLoggerProvider,
      Provider<GiftCardRefundSwipeConsumptionStatus> giftCardRefundSwipeConsumptionStatusProvider) {
    // Only assignments happen here: no provider is called and none is checked, so a null provider
    // surfaces only later, when get() dereferences it.
    this.analyticsProvider = analyticsProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.badBusProvider = badBusProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.settingsProvider = settingsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.featuresProvider = featuresProvider;
    this.deviceProvider = deviceProvider;
    this.legacyListPresenterProvider = legacyListPresenterProvider;
    this.resProvider = resProvider;
    this.showFullHistoryPermissionProvider = showFullHistoryPermissionProvider;
    this.bulkAdjustButtonPresenterProvider = bulkAdjustButtonPresenterProvider;
    this.activitySearchPaymentStarterProvider = activitySearchPaymentStarterProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.crossLocationTransactionsAllowedProvider = crossLocationTransactionsAllowedProvider;
    this.locationSelectionProvider = locationSelectionProvider;
    this.cdpLoggerProvider = cdpLoggerProvider;
    this.giftCardRefundSwipeConsumptionStatusProvider = giftCardRefundSwipeConsumptionStatusProvider;
  }

  // Each call creates a new presenter after calling get() on all twenty-three providers, left to
  // right in argument order. If one throws, the presenter is not constructed, though providers
  // called earlier have already produced their values.
  @Override
  public LegacyTransactionsHistoryPresenter get() {
    // Every argument, including the String and Boolean, is resolved here. The presenter therefore
    // never receives a javax.inject.Provider and cannot re-read any dependency after construction.
    return newInstance(analyticsProvider.get(), loggedInStatusProvider.get(), badBusProvider.get(), legacyTransactionsHistoryProvider.get(), settingsProvider.get(), cardReaderHubProvider.get(), featuresProvider.get(), deviceProvider.get(), legacyListPresenterProvider.get(), resProvider.get(), showFullHistoryPermissionProvider.get(), bulkAdjustButtonPresenterProvider.get(), activitySearchPaymentStarterProvider.get(), hudToasterProvider.get(), connectivityMonitorProvider.get(), x2ScreenRunnerProvider.get(), cardReaderHubUtilsProvider.get(), browserLauncherProvider.get(), unitTokenProvider.get(), crossLocationTransactionsAllowedProvider.get(), locationSelectionProvider.get(), cdpLoggerProvider.get(), giftCardRefundSwipeConsumptionStatusProvider.get());
  }

  // Static counterpart to the constructor, taking the same twenty-three providers in the same
  // order; the returned factory has resolved none of them.
  public static LegacyTransactionsHistoryPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<Features> featuresProvider,
      Provider<Device> deviceProvider,
      Provider<LegacyTransactionsHistoryListPresenter> legacyListPresenterProvider,
      Provider<Res> resProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<BulkAdjustButtonPresenter> bulkAdjustButtonPresenterProvider,
      Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Boolean> crossLocationTransactionsAllowedProvider,
      Provider<LocationSelection> locationSelectionProvider,
      Provider<PosEs2CdpLogger> cdpLoggerProvider,
      Provider<GiftCardRefundSwipeConsumptionStatus> giftCardRefundSwipeConsumptionStatusProvider) {
    return new LegacyTransactionsHistoryPresenter_Factory(analyticsProvider, loggedInStatusProvider, badBusProvider, legacyTransactionsHistoryProvider, settingsProvider, cardReaderHubProvider, featuresProvider, deviceProvider, legacyListPresenterProvider, resProvider, showFullHistoryPermissionProvider, bulkAdjustButtonPresenterProvider, activitySearchPaymentStarterProvider, hudToasterProvider, connectivityMonitorProvider, x2ScreenRunnerProvider, cardReaderHubUtilsProvider, browserLauncherProvider, unitTokenProvider, crossLocationTransactionsAllowedProvider, locationSelectionProvider, cdpLoggerProvider, giftCardRefundSwipeConsumptionStatusProvider);
  }

  // Constructs the presenter from values the caller already holds, skipping all providers. get()
  // is this method applied to freshly resolved values, so both paths build presenters the same way
  // from the same inputs.
  public static LegacyTransactionsHistoryPresenter newInstance(Analytics analytics,
      LoggedInStatusProvider loggedInStatusProvider, SwipeBusWhenVisible badBus,
      LegacyTransactionsHistory legacyTransactionsHistory, AccountStatusSettings settings,
      CardReaderHub cardReaderHub, Features features, Device device,
      LegacyTransactionsHistoryListPresenter legacyListPresenter, Res res,
      ShowFullHistoryPermissionController showFullHistoryPermission,
      BulkAdjustButtonPresenter bulkAdjustButtonPresenter,
      ActivitySearchPaymentStarter activitySearchPaymentStarter, HudToaster hudToaster,
      ConnectivityMonitor connectivityMonitor, MaybeX2SellerScreenRunner x2ScreenRunner,
      CardReaderHubUtils cardReaderHubUtils, BrowserLauncher browserLauncher, String unitToken,
      Boolean crossLocationTransactionsAllowed, LocationSelection locationSelection,
      PosEs2CdpLogger cdpLogger,
      GiftCardRefundSwipeConsumptionStatus giftCardRefundSwipeConsumptionStatus) {
    // Arguments are forwarded unchanged in the constructor's declared order, with no null checks.
    // The loggedInStatusProvider argument here is a resolved LoggedInStatusProvider value, not a
    // javax.inject.Provider.
    return new LegacyTransactionsHistoryPresenter(analytics, loggedInStatusProvider, badBus, legacyTransactionsHistory, settings, cardReaderHub, features, device, legacyListPresenter, res, showFullHistoryPermission, bulkAdjustButtonPresenter, activitySearchPaymentStarter, hudToaster, connectivityMonitor, x2ScreenRunner, cardReaderHubUtils, browserLauncher, unitToken, crossLocationTransactionsAllowed, locationSelection, cdpLogger, giftCardRefundSwipeConsumptionStatus);
  }
}
