/*
 * Supplies LegacyReaderUiEventSink instances to Dagger. It holds one Provider per constructor
 * dependency and resolves them only when get() is called. Most dependencies are resolved eagerly
 * with Provider.get() on each call. Five of them (SmartPaymentFlowStarter,
 * FirmwareUpdateScreenHandler, ReaderHudManager, ReaderHudConnectionEventHandler,
 * EmvDipScreenHandler) are wrapped in DoubleCheck.lazy, so the sink receives a Lazy handle and
 * each of those objects is built on its first Lazy.get(). create() builds the factory from
 * providers, get() turns the providers into values, and newInstance() makes the plain constructor
 * call, so all three must keep the parameter order of the LegacyReaderUiEventSink constructor.
 */
package com.squareup.cardreader.dipper;

import android.view.accessibility.AccessibilityManager;

import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.ReportCoredumpService;
import com.squareup.cardreader.squid.common.SpeRestartChecker;
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.server.DamagedReaderService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBus;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides its 29 providers and does not cache what it builds, so every get() call
 * produces a new sink.
 */
public final class LegacyReaderUiEventSink_Factory implements Factory<LegacyReaderUiEventSink> {
  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  /**
   * Provides the AccountStatusSettings that newInstance receives under the name settings.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<DipperEventHandler> dipperEventHandlerProvider;

  private final Provider<DamagedReaderService> damagedReaderServiceProvider;

  /**
   * Never called directly in get(). It is wrapped by DoubleCheck.lazy, so the
   * SmartPaymentFlowStarter is not built until the sink first calls get() on its Lazy, and that
   * first result is reused afterwards.
   */
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  private final Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider;

  private final Provider<SwipeBus> swipeBusProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Also wrapped lazily in get(), so the FirmwareUpdateScreenHandler is built at most once per
   * sink, on the first Lazy.get().
   */
  private final Provider<FirmwareUpdateScreenHandler> firmwareUpdateScreenHandlerProvider;

  private final Provider<HudToaster> hudToasterProvider;

  /**
   * Wrapped lazily as well. ReaderHudConnectionEventHandler takes a ReaderHudManager in its own
   * constructor, and since both are deferred, neither is built through these providers until the
   * sink asks its Lazy for it.
   */
  private final Provider<ReaderHudManager> readerHudManagerProvider;

  private final Provider<ReportCoredumpService> reportCoredumpServiceProvider;

  private final Provider<Res> resProvider;

  /**
   * Deferred through DoubleCheck.lazy like the ReaderHudManager it depends on.
   */
  private final Provider<ReaderHudConnectionEventHandler> readerHudConnectionEventHandlerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Supplies the CardReaderListeners that the sink receives as localCardReaderListeners.
   */
  private final Provider<CardReaderListeners> localCardReaderListenersProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<OnboardingDiverter> onboardingDiverterProvider;

  /**
   * The fifth and last lazily wrapped dependency; the EmvDipScreenHandler is resolved on first use
   * and then memoized for that sink.
   */
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<ReaderConnectionEventLogger> readerConnectionEventLoggerProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  private final Provider<SpeRestartChecker> speRestartCheckerProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<DipperUiErrorDisplayTypeSelector> dipperUiErrorDisplayTypeSelectorProvider;

  /**
   * Last constructor argument, resolved eagerly like the other non-lazy providers.
   */
  private final Provider<ReaderUIEventSinkV2> readerUIEventSinkV2Provider;

  /**
   * Only stores the providers. None is invoked here, so building the factory creates no dependency
   * objects and cannot fail on their construction.
   */
  public LegacyReaderUiEventSink_Factory(
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<DamagedReaderService> damagedReaderServiceProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<SwipeBus> swipeBusProvider, Provider<Features> featuresProvider,
      Provider<FirmwareUpdateScreenHandler> firmwareUpdateScreenHandlerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<ReportCoredumpService> reportCoredumpServiceProvider,
      Provider<Res> resProvider,
      Provider<ReaderHudConnectionEventHandler> readerHudConnectionEventHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CardReaderListeners> localCardReaderListenersProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ReaderConnectionEventLogger> readerConnectionEventLoggerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<SpeRestartChecker> speRestartCheckerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<DipperUiErrorDisplayTypeSelector> dipperUiErrorDisplayTypeSelectorProvider,
      Provider<ReaderUIEventSinkV2> readerUIEventSinkV2Provider) {
    // Every assignment is required, because a final field left unassigned in the constructor would
    // not compile.
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.settingsProvider = settingsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.dipperEventHandlerProvider = dipperEventHandlerProvider;
    this.damagedReaderServiceProvider = damagedReaderServiceProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
    this.emvSwipePassthroughEnablerProvider = emvSwipePassthroughEnablerProvider;
    this.swipeBusProvider = swipeBusProvider;
    this.featuresProvider = featuresProvider;
    this.firmwareUpdateScreenHandlerProvider = firmwareUpdateScreenHandlerProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.reportCoredumpServiceProvider = reportCoredumpServiceProvider;
    this.resProvider = resProvider;
    this.readerHudConnectionEventHandlerProvider = readerHudConnectionEventHandlerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.localCardReaderListenersProvider = localCardReaderListenersProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.readerConnectionEventLoggerProvider = readerConnectionEventLoggerProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.speRestartCheckerProvider = speRestartCheckerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.dipperUiErrorDisplayTypeSelectorProvider = dipperUiErrorDisplayTypeSelectorProvider;
    this.readerUIEventSinkV2Provider = readerUIEventSinkV2Provider;
  }

  @Override
  public LegacyReaderUiEventSink get() {
    // Resolves every dependency in constructor order on each call: 24 eager get() calls plus 5
    // fresh DoubleCheck.lazy wrappers. Lazy memoization therefore holds per sink instance, not
    // across sinks. A provider that throws here aborts the sink's construction.
    return newInstance(accessibilityManagerProvider.get(), settingsProvider.get(), cardReaderHubProvider.get(), dipperEventHandlerProvider.get(), damagedReaderServiceProvider.get(), DoubleCheck.lazy(smartPaymentFlowStarterProvider), firmwareUpdateDispatcherProvider.get(), emvSwipePassthroughEnablerProvider.get(), swipeBusProvider.get(), featuresProvider.get(), DoubleCheck.lazy(firmwareUpdateScreenHandlerProvider), hudToasterProvider.get(), DoubleCheck.lazy(readerHudManagerProvider), reportCoredumpServiceProvider.get(), resProvider.get(), DoubleCheck.lazy(readerHudConnectionEventHandlerProvider), connectivityMonitorProvider.get(), localCardReaderListenersProvider.get(), activeCardReaderProvider.get(), offlineModeMonitorProvider.get(), onboardingDiverterProvider.get(), DoubleCheck.lazy(emvDipScreenHandlerProvider), readerConnectionEventLoggerProvider.get(), apiTransactionStateProvider.get(), badMaybeSquareDeviceCheckProvider.get(), speRestartCheckerProvider.get(), readerIssueScreenRequestSinkProvider.get(), dipperUiErrorDisplayTypeSelectorProvider.get(), readerUIEventSinkV2Provider.get());
  }

  /**
   * Static counterpart of the constructor; it only wraps the given providers and resolves nothing.
   */
  public static LegacyReaderUiEventSink_Factory create(
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<DamagedReaderService> damagedReaderServiceProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<SwipeBus> swipeBusProvider, Provider<Features> featuresProvider,
      Provider<FirmwareUpdateScreenHandler> firmwareUpdateScreenHandlerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<ReportCoredumpService> reportCoredumpServiceProvider,
      Provider<Res> resProvider,
      Provider<ReaderHudConnectionEventHandler> readerHudConnectionEventHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CardReaderListeners> localCardReaderListenersProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ReaderConnectionEventLogger> readerConnectionEventLoggerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<SpeRestartChecker> speRestartCheckerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<DipperUiErrorDisplayTypeSelector> dipperUiErrorDisplayTypeSelectorProvider,
      Provider<ReaderUIEventSinkV2> readerUIEventSinkV2Provider) {
    return new LegacyReaderUiEventSink_Factory(accessibilityManagerProvider, settingsProvider, cardReaderHubProvider, dipperEventHandlerProvider, damagedReaderServiceProvider, smartPaymentFlowStarterProvider, firmwareUpdateDispatcherProvider, emvSwipePassthroughEnablerProvider, swipeBusProvider, featuresProvider, firmwareUpdateScreenHandlerProvider, hudToasterProvider, readerHudManagerProvider, reportCoredumpServiceProvider, resProvider, readerHudConnectionEventHandlerProvider, connectivityMonitorProvider, localCardReaderListenersProvider, activeCardReaderProvider, offlineModeMonitorProvider, onboardingDiverterProvider, emvDipScreenHandlerProvider, readerConnectionEventLoggerProvider, apiTransactionStateProvider, badMaybeSquareDeviceCheckProvider, speRestartCheckerProvider, readerIssueScreenRequestSinkProvider, dipperUiErrorDisplayTypeSelectorProvider, readerUIEventSinkV2Provider);
  }

  /**
   * Builds a sink from already-resolved values and Lazy handles, so it can be called without any
   * providers. The five Lazy parameters accept any Lazy implementation, memoizing or not.
   */
  public static LegacyReaderUiEventSink newInstance(AccessibilityManager accessibilityManager,
      AccountStatusSettings settings, CardReaderHub cardReaderHub,
      DipperEventHandler dipperEventHandler, DamagedReaderService damagedReaderService,
      Lazy<SmartPaymentFlowStarter> lazySmartPaymentFlowStarter,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler, SwipeBus swipeBus, Features features,
      Lazy<FirmwareUpdateScreenHandler> firmwareUpdateScreenHandler, HudToaster hudToaster,
      Lazy<ReaderHudManager> readerHudManager, ReportCoredumpService reportCoredumpService, Res res,
      Lazy<ReaderHudConnectionEventHandler> readerHudConnectionEventHandler,
      ConnectivityMonitor connectivityMonitor, CardReaderListeners localCardReaderListeners,
      ActiveCardReader activeCardReader, OfflineModeMonitor offlineModeMonitor,
      OnboardingDiverter onboardingDiverter, Lazy<EmvDipScreenHandler> emvDipScreenHandler,
      ReaderConnectionEventLogger readerConnectionEventLogger,
      ApiTransactionState apiTransactionState,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck, SpeRestartChecker speRestartChecker,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      DipperUiErrorDisplayTypeSelector dipperUiErrorDisplayTypeSelector,
      ReaderUIEventSinkV2 readerUIEventSinkV2) {
    // Passes the arguments straight through in the same order. No checks are added, so null
    // arguments reach the sink constructor unchanged.
    return new LegacyReaderUiEventSink(accessibilityManager, settings, cardReaderHub, dipperEventHandler, damagedReaderService, lazySmartPaymentFlowStarter, firmwareUpdateDispatcher, emvSwipePassthroughEnabler, swipeBus, features, firmwareUpdateScreenHandler, hudToaster, readerHudManager, reportCoredumpService, res, readerHudConnectionEventHandler, connectivityMonitor, localCardReaderListeners, activeCardReader, offlineModeMonitor, onboardingDiverter, emvDipScreenHandler, readerConnectionEventLogger, apiTransactionState, badMaybeSquareDeviceCheck, speRestartChecker, readerIssueScreenRequestSink, dipperUiErrorDisplayTypeSelector, readerUIEventSinkV2);
  }
}
