/*
 * Turns card reader status callbacks and magnetic-swipe callbacks into user-facing feedback: issue
 * screens sent through readerIssueScreenRequestSink, HUD toasts, swipe events posted on swipeBus,
 * and EMV dip handling by emvDipScreenHandler. onEnterScope installs this object on
 * dipperEventHandler as both status and swipe listener and registers attach and firmware-update
 * listeners; onExitScope replaces it with UNSET_LISTENER, removes those listeners and clears
 * pending network subscriptions. Tamper data and core dumps are sent to backend services, and the
 * responses update the reader's CardReaderInfo or notify the CardReader. Swipes, use-chip-card
 * prompts and card insertions pass through ordered checks (firmware update, TMS country code,
 * secure session, connectivity), and the first check that fails decides what the user sees.
 */
package com.squareup.cardreader.dipper;

import android.view.accessibility.AccessibilityManager;

import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderStatusListener;
import com.squareup.cardreader.InvalidTmsException;
import com.squareup.cardreader.MagSwipeListener;
import com.squareup.cardreader.ReportCoredumpService;
import com.squareup.cardreader.UnsetCardReaderListeners;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.squid.common.SpeRestartChecker;
import com.squareup.cardreader.ui.R;
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowConcreteWarningScreen;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowErrorScreen;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowWarningScreen;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.cardreaders.TamperState.Tampered;
import com.squareup.cardreaders.TamperState.Tampered.TamperedUseDefaultStrings;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.protos.client.tarkin.ReportCoredumpRequest;
import com.squareup.protos.client.tarkin.ReportDamagedReaderRequest;
import com.squareup.server.DamagedReaderService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.ConcreteWarningScreens;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBus;
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import okio.ByteString;

import timber.log.Timber;

import static com.squareup.analytics.ReaderEventName.PAYMENT_CARD_INSERTED_AWAITING_FW_UPDATE;
import static com.squareup.analytics.ReaderEventName.PAYMENT_CARD_SWIPED_AWAITING_FW_UPDATE;
import static com.squareup.cardreader.ReaderErrorKt.toPosEnum;
import static com.squareup.cardreader.lcr.CrTamperStatus.CR_TAMPER_STATUS_TAMPERED;
import static com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector.DisplayType.CONCRETE_WARNING_SCREEN;
import static com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_WARNING;
import static com.squareup.protos.client.bills.CardData.ReaderType.R6;
import static com.squareup.receiving.SuccessOrFailureLogger.logFailure;
import static com.squareup.settings.server.Features.Feature.REQUIRE_SECURE_SESSION_FOR_R6_SWIPE;
import static com.squareup.settings.server.Features.Feature.SPE_TMS_LOGIN_CHECK;
import static com.squareup.util.Preconditions.checkState;

/**
 * Implements both listener interfaces so that a single instance can be handed to
 * dipperEventHandler for status and swipe events, and implements Scoped so that this registration
 * follows the Mortar scope's lifetime.
 */
@Deprecated
public class LegacyReaderUiEventSink implements CardReaderStatusListener, MagSwipeListener, Scoped {
  private final AccessibilityManager accessibilityManager;
  private final AccountStatusSettings settings;
  private final CardReaderHub cardReaderHub;
  private final DipperEventHandler dipperEventHandler;
  private final DamagedReaderService damagedReaderService;
  private final EmvSwipePassthroughEnabler emvSwipePassthroughEnabler;
  /**
   * Dagger Lazy creates its instance on the first get() and returns that same instance afterwards,
   * so the repeated get() calls in this class share one object.
   */
  private final Lazy<SmartPaymentFlowStarter> lazySmartPaymentFlowStarter;
  private final SwipeBus swipeBus;
  private final Features features;
  private final FirmwareUpdateDispatcher firmwareUpdateDispatcher;
  private final Lazy<FirmwareUpdateScreenHandler> firmwareUpdateScreenHandler;
  private final HudToaster hudToaster;
  private final ConnectivityMonitor connectivityMonitor;
  private final CardReaderListeners localCardReaderListeners;
  private final Lazy<ReaderHudConnectionEventHandler> readerHudConnectionEventHandler;
  private final Lazy<ReaderHudManager> readerHudManager;
  private final ReportCoredumpService reportCoredumpService;
  private final Res res;
  private final ActiveCardReader activeCardReader;
  private final OnboardingDiverter onboardingDiverter;
  private final OfflineModeMonitor offlineModeMonitor;
  private final Lazy<EmvDipScreenHandler> emvDipScreenHandler;
  private final ReaderConnectionEventLogger readerConnectionEventLogger;
  private final ApiTransactionState apiTransactionState;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
  private final SpeRestartChecker speRestartChecker;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final DipperUiErrorDisplayTypeSelector dipperUiErrorDisplayTypeSelector;
  private final ReaderUIEventSinkV2 readerUIEventSinkV2;

  /**
   * Holds the last value passed to silenceReaderHuds; the V2 sink and the attach listener
   * registration are updated in the same call.
   */
  private boolean silenceReaderHuds;

  /**
   * Holds the subscriptions for in-flight core dump uploads, so that onExitScope can dispose them
   * with clear() and still leave the container usable for later adds.
   */
  private final CompositeDisposable reportCoredumpRequestDisposable = new CompositeDisposable();
  /**
   * Holds the subscriptions for in-flight damaged-reader (tamper) reports; onExitScope clears it
   * together with the core dump container.
   */
  private final CompositeDisposable sendRequestDisposable = new CompositeDisposable();

  /**
   * Only stores its dependencies; no listener is registered until onEnterScope runs.
   */
  @Inject public LegacyReaderUiEventSink(
      final AccessibilityManager accessibilityManager,
      AccountStatusSettings settings,
      CardReaderHub cardReaderHub,
      DipperEventHandler dipperEventHandler,
      DamagedReaderService damagedReaderService,
      Lazy<SmartPaymentFlowStarter> lazySmartPaymentFlowStarter,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler,
      SwipeBus swipeBus,
      Features features,
      Lazy<FirmwareUpdateScreenHandler> firmwareUpdateScreenHandler,
      HudToaster hudToaster,
      Lazy<ReaderHudManager> readerHudManager,
      ReportCoredumpService reportCoredumpService,
      Res res,
      Lazy<ReaderHudConnectionEventHandler> readerHudConnectionEventHandler,
      ConnectivityMonitor connectivityMonitor,
      CardReaderListeners localCardReaderListeners,
      ActiveCardReader activeCardReader,
      OfflineModeMonitor offlineModeMonitor,
      OnboardingDiverter onboardingDiverter,
      Lazy<EmvDipScreenHandler> emvDipScreenHandler,
      ReaderConnectionEventLogger readerConnectionEventLogger,
      ApiTransactionState apiTransactionState,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      SpeRestartChecker speRestartChecker,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      DipperUiErrorDisplayTypeSelector dipperUiErrorDisplayTypeSelector,
      ReaderUIEventSinkV2 readerUIEventSinkV2) {
    this.accessibilityManager = accessibilityManager;
    this.settings = settings;
    this.cardReaderHub = cardReaderHub;
    this.dipperEventHandler = dipperEventHandler;
    this.damagedReaderService = damagedReaderService;
    this.lazySmartPaymentFlowStarter = lazySmartPaymentFlowStarter;
    this.emvSwipePassthroughEnabler = emvSwipePassthroughEnabler;
    this.swipeBus = swipeBus;
    this.features = features;
    this.firmwareUpdateDispatcher = firmwareUpdateDispatcher;
    this.firmwareUpdateScreenHandler = firmwareUpdateScreenHandler;
    this.hudToaster = hudToaster;
    this.connectivityMonitor = connectivityMonitor;
    this.localCardReaderListeners = localCardReaderListeners;
    this.readerHudConnectionEventHandler = readerHudConnectionEventHandler;
    this.readerHudManager = readerHudManager;
    this.reportCoredumpService = reportCoredumpService;
    this.res = res;
    this.activeCardReader = activeCardReader;
    this.onboardingDiverter = onboardingDiverter;
    this.offlineModeMonitor = offlineModeMonitor;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.readerConnectionEventLogger = readerConnectionEventLogger;
    this.apiTransactionState = apiTransactionState;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
    this.speRestartChecker = speRestartChecker;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.dipperUiErrorDisplayTypeSelector = dipperUiErrorDisplayTypeSelector;
    this.readerUIEventSinkV2 = readerUIEventSinkV2;
  }

  /**
   * These status events produce no UI from this sink.
   */
  @Override public void onInitializationComplete(CardReaderInfo cardReaderInfo) {}
  @Override public void onInitFirmwareUpdateRequired(CardReaderInfo cardReaderInfo) {}
  @Override public void initializingSecureSession(CardReaderInfo cardReaderInfo) { }
  @Override public void onSecureSessionAborted(CardReaderInfo cardReaderInfo,
      CardReader.AbortSecureSessionReason abortSecureSessionReason) { }
  @Override public void onSecureSessionDenied(CardReaderInfo cardReaderInfo, String localizedTitle,
      String localizedDescription, CrSecureSessionUxHint crSecureSessionUxHint) { }

  /**
   * Shows a blocking error screen keyed to the reader's id, so the screen refers to the reader
   * that reported the unsupported device.
   */
  @Override public void onDeviceUnsupported(CardReaderInfo cardReaderInfo) {
    ReaderWarningParameters args = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.DEVICE_UNSUPPORTED)
        .cardReaderId(cardReaderInfo.getCardReaderId())
        .build();
    readerIssueScreenRequestSink.requestReaderIssueScreen(new ShowErrorScreen(args));
  }

  @Override public void onAudioReaderFailedToConnect(CardReaderInfo cardReaderInfo) {
    // Audio-only callback; a non-audio reader reaching this path fails the precondition instead of
    // showing a screen.
    checkState(cardReaderInfo.isAudio(), "non-headset reader called an audio API!");

    // When magstripe-only readers are enabled, the dead-battery warning is suppressed and the
    // failure produces no screen.
    if (!features.isEnabled(Feature.USE_MAGSTRIPE_ONLY_READERS)) {
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ShowConcreteWarningScreen(ConcreteWarningScreens.DeadReaderBattery.INSTANCE));
    }
  }

  @Override public void onInitRegisterUpdateRequired(CardReaderInfo cardReaderInfo) {
    ReaderWarningParameters args = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.UPDATE_REGISTER)
        .cardReaderId(cardReaderInfo.getCardReaderId())
        .build();
    readerIssueScreenRequestSink.requestReaderIssueScreen(new ShowErrorScreen(args));
  }

  @Override public void onFullCommsEstablished(CardReaderInfo cardReaderInfo) {

    // Passthrough is refreshed on every full-comms event, whatever the result of the TalkBack
    // check below.
    emvSwipePassthroughEnabler.refreshSwipePassthrough();

    // The warning appears only when touch exploration is on and this reader requires the warning;
    // unlike the other screens it carries no reader id.
    if (accessibilityManager.isTouchExplorationEnabled()
        && cardReaderInfo.requiresTalkBackWarning()) {
      ReaderWarningParameters args = new ReaderWarningParameters.Builder()
          .warningType(ReaderWarningType.TALKBACK_ENABLED)
          .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(new ShowWarningScreen(args));
    }
  }

  @Override
  public void onTamperData(final CardReader cardReader, byte[] tamperData) {
    Timber.tag("ReaderUiEventSink").d("Received tamper data.  Requesting warranty flow url.");

    // Captured so the response callbacks, which run later, update the same reader's info.
    final CardReaderInfo readerInfo = cardReader.getCardReaderInfo();
    ReportDamagedReaderRequest request = new ReportDamagedReaderRequest.Builder()
        .merchant_token(getMerchantToken())
        .reader_type(readerInfo.getTarkinType())
        .tamper_data_message_bytes(ByteString.of(tamperData))
        .build();

    // The subscription is added to sendRequestDisposable so onExitScope can drop it if the scope
    // ends before the server answers.
    sendRequestDisposable.add(damagedReaderService.send(request)
        .successOrFailure()
        .subscribe(successOrFailureResponse ->
            successOrFailureResponse.handle(
                success -> {
                  // Runs on any response the service reports as a success, before the tamper
                  // status is checked; the error branch below never calls onTamperDataSent.
                  cardReader.onTamperDataSent();

                  // The tamper status is read when the response arrives, not when the tamper data
                  // was received, so only a reader that is tampered at that moment gets a V2
                  // tamper state.
                  if (readerInfo.getTamperStatus() != CR_TAMPER_STATUS_TAMPERED) {
                    return; // Reader is not tampered; nothing left to do
                  }

                  // A response whose status is not successful still reaches this branch; it then
                  // falls back to the default strings instead of server-provided title,
                  // description and warranty URL.
                  if (success.status.success) {
                    String warrantyUrl = success.warranty_url;
                    String displayTitle = success.status.localized_title;
                    String displayMessage = success.status.localized_description;
                    readerInfo.setV2TamperState(
                        new Tampered.TamperedWithServerStrings(
                            displayTitle,
                            displayMessage,
                            warrantyUrl));
                  } else {
                    // No server strings available; use the default messages.
                    readerInfo.setV2TamperState(TamperedUseDefaultStrings.INSTANCE);
                  }
                }, error -> {
                  // The request to the backend failed, so fall back to default messages
                  // that don't require server strings.
                  if (readerInfo.getTamperStatus() == CR_TAMPER_STATUS_TAMPERED) {
                    // Mirrors the non-success branch: a tampered reader always ends with some V2
                    // tamper state, even when the request fails.
                    readerInfo.setV2TamperState(TamperedUseDefaultStrings.INSTANCE);
                  }
                })));
  }

  @Override public void onReaderError(CardReader cardReader, CrsReaderError error) {
    // The LCR error is converted to its POS enum and appended to the reader's V2 error list; no
    // screen is shown from here.
    cardReader.getCardReaderInfo().addV2ReaderError(toPosEnum(error));
  }

  @Override public void onCoreDump(final CardReader cardReader, byte[] coredumpKey,
      byte[] coredumpData) {
    CardReaderInfo readerInfo = cardReader.getCardReaderInfo();
    // Packs the dump key and data with the merchant token, reader type and hardware serial so the
    // backend can attribute the dump.
    ReportCoredumpRequest request = new ReportCoredumpRequest.Builder()
        .coredump_key(ByteString.of(coredumpKey))
        .coredump_data(ByteString.of(coredumpData))
        .merchant_token(getMerchantToken())
        .reader_type(readerInfo.getTarkinType())
        .reader_serial_number(readerInfo.getHardwareSerialNumber())
        .build();

    // The reader is told the dump was sent only on success; a failure is just logged, so the
    // reader is not notified.
    reportCoredumpRequestDisposable.add(reportCoredumpService.send(request)
        .successOrFailure()
        .subscribe(
            successOrFailureResponse ->
                successOrFailureResponse.handle(
                    response -> cardReader.onCoreDumpDataSent(),
                    failure -> logFailure(failure, "Send CoreDump"))));
  }

  /**
   * A valid country code needs no action; an invalid one shows the TMS screen only when
   * SPE_TMS_LOGIN_CHECK is enabled, and otherwise it is silently ignored.
   */
  @Override public void onTmsCountryCode(CardReaderInfo cardReaderInfo) {
    if (cardReaderInfo.hasValidTmsCountryCode()) {
      return;
    }

    if (features.isEnabled(SPE_TMS_LOGIN_CHECK)) {
      showInvalidTmsScreen(cardReaderInfo);
      return;
    }
  }

  /**
   * Checks run in order and the first match wins: dips disabled, firmware blocking, invalid TMS,
   * missing R6 secure session, then the display-type choice between a concrete screen and the
   * dip-required warning.
   */
  @Override public void onUseChipCard(final CardReaderInfo cardReaderInfo) {
    if (emvDipScreenHandler.get().shouldDisableEmvDips()) return;

    // Returns false when a firmware update blocks payment; this method then does nothing more. The
    // swipe event name is passed here, not the insert one.
    if (!lazySmartPaymentFlowStarter.get().checkFirmwareUpdateNotBlocking(
        cardReaderInfo, PAYMENT_CARD_SWIPED_AWAITING_FW_UPDATE)) {
      return;
    }

    if (hasInvalidTmsForSwipe(cardReaderInfo)) {
      showInvalidTmsScreen(cardReaderInfo);
    } else if (isSecureSessionRequiredForSwipe((cardReaderInfo))) {
      readerHudManager.get().toastReaderStillConnecting(
          R.string.secure_session_required_for_swipe_title);
    } else if (dipperUiErrorDisplayTypeSelector.getUseChipCardDisplayType()
        == CONCRETE_WARNING_SCREEN) {
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ShowConcreteWarningScreen(ConcreteWarningScreens.CardNotRead.INSTANCE));
    } else {
      ReaderWarningParameters args = new ReaderWarningParameters.Builder()
          .warningType(ReaderWarningType.DIP_REQUIRED_ROOT_SCREEN)
          .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(new ShowWarningScreen(args));
    }
  }

  @Override public void onCardReaderBackendInitialized(CardReader cardReader) {

  }

  /**
   * A swipe reaches swipeBus only after all three checks pass; for example, with
   * REQUIRE_SECURE_SESSION_FOR_R6_SWIPE on, an R6 reader without a secure session gets the
   * still-connecting toast and the swipe is dropped.
   */
  @Override
  public void onMagSwipeSuccess(CardReaderInfo cardReaderInfo, SuccessfulSwipe success) {
    if (!lazySmartPaymentFlowStarter.get().checkFirmwareUpdateNotBlocking(
        cardReaderInfo, PAYMENT_CARD_SWIPED_AWAITING_FW_UPDATE)) {
      return;
    }
    if (hasInvalidTmsForSwipe(cardReaderInfo)) {
      showInvalidTmsScreen(cardReaderInfo);
    } else if (isSecureSessionRequiredForSwipe(cardReaderInfo)) {
      readerHudManager.get().toastReaderStillConnecting(
          R.string.secure_session_required_for_swipe_title);
    } else {
      swipeBus.post(success);
    }
  }

  /**
   * Same gates as a successful swipe, so a failed swipe is reported on swipeBus only when the
   * swipe itself would have been accepted.
   */
  @Override
  public void onMagSwipeFailed(CardReaderInfo cardReaderInfo, FailedSwipe failure) {
    if (!lazySmartPaymentFlowStarter.get().checkFirmwareUpdateNotBlocking(
        cardReaderInfo, PAYMENT_CARD_SWIPED_AWAITING_FW_UPDATE)) {
      return;
    }
    if (hasInvalidTmsForSwipe(cardReaderInfo)) {
      showInvalidTmsScreen(cardReaderInfo);
    } else if (isSecureSessionRequiredForSwipe(cardReaderInfo)) {
      readerHudManager.get().toastReaderStillConnecting(
          R.string.secure_session_required_for_swipe_title);
    } else {
      swipeBus.post(failure);
    }
  }

  /**
   * Passthrough swipes skip every firmware, TMS and secure-session check and are posted right
   * away.
   */
  @Override
  public void onMagSwipePassthrough(CardReaderInfo cardReaderInfo, SuccessfulSwipe success) {
    swipeBus.post(success);
  }

  /**
   * Card support is checked first, then onboarding, then offline EMV support, TMS, secure session
   * and firmware; the insertion is processed only if this reader also becomes the active reader.
   */
  @Override public void onCardInserted(CardReaderInfo cardReaderInfo) {
    if (!apiTransactionState.cardSupported()) {
      // When the current API transaction does not accept cards, this reader is released as active
      // reader and nothing is shown.
      activeCardReader.unsetActiveCardReader(cardReaderInfo.getCardReaderId());
      return;
    }

    if (onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(OnboardingStarter.ActivationLaunchMode.PROMPT);
      return;
    }

    boolean hasSecureSession = cardReaderInfo.hasSecureSession();
    // Counts as offline when offline mode is on or the device has no network connection; for
    // example, offline mode on with supportsEmvOffline true skips the toast and moves on to the
    // TMS check.
    boolean offline = offlineModeMonitor.isInOfflineMode() || !connectivityMonitor.isConnected();
    boolean supportsEmvOffline = offlineModeMonitor.supportsEmvOffline();
    if (offline && !supportsEmvOffline) {
      hudToaster.toastLongHud(CIRCLE_WARNING,
          R.string.unable_to_process_chip_cards,
          R.string.please_restore_internet_connectivity);
    } else if (hasInvalidTmsForEmv(cardReaderInfo)) {
      showInvalidTmsScreen(cardReaderInfo);
    } else if (!hasSecureSession) {
      // Unlike swipes, a dip always needs a secure session, for every reader type and without a
      // feature flag.
      readerHudManager.get().toastReaderStillConnecting(R.string.secure_session_required_for_dip_title);
    } else if (!lazySmartPaymentFlowStarter.get()
        .checkFirmwareUpdateNotBlocking(cardReaderInfo,
            PAYMENT_CARD_INSERTED_AWAITING_FW_UPDATE)) {
      // Here the firmware check comes after the secure-session check, while the swipe paths run it
      // first.
      return;
    } else if (activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      emvDipScreenHandler.get().processEmvCardInserted(cardReaderInfo);
    }
  }

  /**
   * Removal is forwarded whenever cards are supported, with no active-reader or secure-session
   * check.
   */
  @Override public void onCardRemoved(CardReaderInfo cardReaderInfo) {
    if (!apiTransactionState.cardSupported()) {
      return;
    }
    emvDipScreenHandler.get().processEmvCardRemoved(cardReaderInfo);
  }

  @Override public void onBatteryDead(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onBatteryUpdate(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onSecureSessionValid(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onSecureSessionInvalid(CardReaderInfo cardReaderInfo) {
  }

  @Override
  public void onSecureSessionError(CardReaderInfo cardReaderInfo, CrSecureSessionResult crSecureSessionResult) {
  }

  /**
   * Secure session messages are not forwarded to any server by this sink.
   */
  @Override public void sendSecureSessionMessageToServer(final CardReader cardReader,
      byte[] requestData) {
  }

  @Override public void onReaderReady() {
    // Only the SPE restart checker is told that the reader is ready.
    speRestartChecker.onReaderReady();
  }

  private String getMerchantToken() {
    // Supplies the merchant token used in both the damaged-reader and the core dump requests.
    return settings.getMerchantLocationSettings().getToken();
  }

  private boolean isSecureSessionRequiredForSwipe(CardReaderInfo cardReaderInfo) {
    // All three conditions must hold: feature enabled, reader type R6 and no secure session; other
    // reader types never hit this gate.
    return features.isEnabled(REQUIRE_SECURE_SESSION_FOR_R6_SWIPE)
        && cardReaderInfo.getReaderType() == R6
        && !cardReaderInfo.hasSecureSession();
  }

  private boolean hasInvalidTmsForSwipe(CardReaderInfo cardReaderInfo) {
    // Readers that do not support the country-code check always pass; only supporting readers with
    // an invalid code fail.
    return cardReaderInfo.supportsTmsCountryCodeCheck() && !cardReaderInfo.hasValidTmsCountryCode();
  }

  private boolean hasInvalidTmsForEmv(CardReaderInfo cardReaderInfo) {
    // Applies the same test as the swipe check but is used on the card-insertion path.
    return cardReaderInfo.supportsTmsCountryCodeCheck() && !cardReaderInfo.hasValidTmsCountryCode();
  }

  // region Scope
  @Override public void onEnterScope(MortarScope scope) {
    // Fetched once so that the same handler receives library load errors and attach events.
    ReaderHudConnectionEventHandler connectionEventHandler =
        readerHudConnectionEventHandler.get();

    // The library load error listener is installed only when badIsHodorCheck returns false;
    // onExitScope uses the same test when removing it.
    if (!badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      localCardReaderListeners.setLibraryLoadErrorListener(connectionEventHandler);
    }

    // From here on, status and swipe callbacks from dipperEventHandler arrive at this object.
    dipperEventHandler.setCardReaderStatusListener(this);
    dipperEventHandler.setMagSwipeListener(this);
    cardReaderHub.addCardReaderAttachListener(connectionEventHandler);
    cardReaderHub.addCardReaderAttachListener(readerConnectionEventLogger);
    // The firmware screen handler is taken from its Lazy, so onExitScope's get() returns this same
    // instance to remove.
    firmwareUpdateDispatcher.addFirmwareUpdateListener(firmwareUpdateScreenHandler.get());
  }

  @Override public void onExitScope() {
    if (!badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      localCardReaderListeners.unsetLibraryLoadErrorListener();
    }
    // The UNSET_LISTENER placeholder is installed instead of leaving this object, so callbacks
    // after scope exit no longer reach it.
    dipperEventHandler.setCardReaderStatusListener(UnsetCardReaderListeners.UNSET_LISTENER);
    dipperEventHandler.setMagSwipeListener(UnsetCardReaderListeners.UNSET_LISTENER);
    // Removes the handler whether or not silenceReaderHuds had already removed it.
    cardReaderHub.removeCardReaderAttachListener(readerHudConnectionEventHandler.get());
    cardReaderHub.removeCardReaderAttachListener(readerConnectionEventLogger);
    firmwareUpdateDispatcher.removeFirmwareUpdateListener(firmwareUpdateScreenHandler.get());
    // clear() disposes pending request subscriptions, so late server responses after scope exit do
    // not update readers.
    reportCoredumpRequestDisposable.clear();
    sendRequestDisposable.clear();
  }
  // endregion

  /**
   * Turns Reader HUDs off or back on.
   */
  public void silenceReaderHuds(boolean silence) {
    silenceReaderHuds = silence;
    // The V2 sink receives the same setting so both sinks stay in step.
    readerUIEventSinkV2.silenceReaderHuds(silence);

    if (silence) {
      // Silencing detaches the HUD connection handler from attach events; un-silencing attaches it
      // again.
      cardReaderHub.removeCardReaderAttachListener(readerHudConnectionEventHandler.get());
    } else {
      cardReaderHub.addCardReaderAttachListener(readerHudConnectionEventHandler.get());
    }
  }

  private void showInvalidTmsScreen(CardReaderInfo cardReaderInfo) {
    // The reader's country code is logged remotely before the screen is requested; this helper
    // serves the TMS country-code, use-chip-card, swipe and card-insert paths.
    InvalidTmsException.remoteLog(cardReaderInfo.getTmsCountryCode());
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ShowConcreteWarningScreen(ConcreteWarningScreens.InvalidTmsErrorScreen.INSTANCE));
  }
}
