/*
 * Sits between the card reader stack and one downstream status listener and one mag-swipe
 * listener: each reader callback may be logged through ReaderEventLogger, may update shared state,
 * and is then passed on. On backend initialization it pushes the merchant category code, the
 * currency and feature-flag values to the reader, and arms a delayed connection-timeout log; that
 * log is cancelled when initialization completes or the scope exits. Secure-session callbacks
 * start CardReaderOracle's per-reader state overrides (failed, renewing, server-denied, offline
 * swipe-only) and stop them once the session is valid or init completes. Outgoing session messages
 * are relayed to the server, and the replies are fed back to the reader. Card insert and removal
 * events update DippedCardTracker and ActiveCardReader, and registration with CardReaderListeners
 * is made on scope entry and undone on exit.
 */
package com.squareup.cardreader.dipper;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.CountryCode;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderStatusListener;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.MagSwipeListener;
import com.squareup.cardreader.SecureSessionService;
import com.squareup.cardreader.UnsetCardReaderListeners;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.protos.ReaderProtos.ReaderFeatureFlags;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.log.ReaderEventLogger;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CardData.ReaderType;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.ReceivedResponse.Error.ClientError;
import com.squareup.receiving.ReceivedResponse.Error.NetworkError;
import com.squareup.receiving.ReceivedResponse.Error.ServerError;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.settings.server.MerchantLocationSettings;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.RunnableOnce;
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import static com.squareup.analytics.ReaderEventName.INIT_FULL_COMMS;
import static com.squareup.analytics.ReaderEventName.INIT_READER_CONNECTION_TIMEOUT;
import static com.squareup.analytics.ReaderEventName.INIT_READY_FOR_PAYMENTS;
import static com.squareup.analytics.ReaderEventName.INIT_REGISTER_UPGRADE_REQUIRED;
import static com.squareup.analytics.ReaderEventName.INIT_SEND_SS_CONTENTS;
import static com.squareup.analytics.ReaderEventName.INIT_SS_DENIED_BY_SERVER;
import static com.squareup.analytics.ReaderEventName.INIT_SS_INVALID;
import static com.squareup.analytics.ReaderEventName.INIT_SS_VALID;
import static com.squareup.analytics.ReaderEventName.PAYMENT_CARD_INSERTED;
import static com.squareup.analytics.ReaderEventName.PAYMENT_CARD_REMOVED;
import static com.squareup.analytics.ReaderEventName.PAYMENT_MAGSWIPE_FAILURE;
import static com.squareup.analytics.ReaderEventName.PAYMENT_MAGSWIPE_PASSTHROUGH;
import static com.squareup.analytics.ReaderEventName.PAYMENT_MAGSWIPE_SUCCESS;
import static com.squareup.analytics.ReaderEventName.PAYMENT_USE_CHIP_CARD;
import static com.squareup.analytics.ReaderEventName.READER_LOW_BATTERY;
import static com.squareup.analytics.ReaderEventName.READER_POWER_OFF;
import static com.squareup.cardreader.CardReader.AbortSecureSessionReason.CLIENT_ERROR;
import static com.squareup.cardreader.CardReader.AbortSecureSessionReason.NETWORK_ERROR;
import static com.squareup.cardreader.CardReader.AbortSecureSessionReason.SERVER_ERROR;
import static com.squareup.cardreader.PaymentTimings.EMPTY;
import static com.squareup.settings.server.Features.Feature.READER_FW_209030_QUICKCHIP;
import static com.squareup.settings.server.Features.Feature.READER_FW_ACCOUNT_TYPE_SELECTION;
import static com.squareup.settings.server.Features.Feature.READER_FW_COMMON_DEBIT_DISCOVER;
import static com.squareup.settings.server.Features.Feature.READER_FW_COMMON_DEBIT_MASTERCARD;
import static com.squareup.settings.server.Features.Feature.READER_FW_COMMON_DEBIT_SUPPORT;
import static com.squareup.settings.server.Features.Feature.READER_FW_COMMON_DEBIT_VISA;
import static com.squareup.settings.server.Features.Feature.READER_FW_DISABLE_SWIPE_PAN_MASKING;
import static com.squareup.settings.server.Features.Feature.READER_FW_EMV_RRR;
import static com.squareup.settings.server.Features.Feature.READER_FW_ENABLE_EARLY_RESET;
import static com.squareup.settings.server.Features.Feature.READER_FW_ENABLE_EARLY_RESET_BLE_FW322000;
import static com.squareup.settings.server.Features.Feature.READER_FW_ENABLE_TRANSACTION_RESPONSE_V2;
import static com.squareup.settings.server.Features.Feature.READER_FW_FELICA_NOTIFICATION;
import static com.squareup.settings.server.Features.Feature.READER_FW_LEAST_COST_ROUTING_BINLIST;
import static com.squareup.settings.server.Features.Feature.READER_FW_MULTIPLE_AUTH_REQUESTS;
import static com.squareup.settings.server.Features.Feature.READER_FW_PAIR_FROM_CONNECTED;
import static com.squareup.settings.server.Features.Feature.READER_FW_PINBLOCK_V2;
import static com.squareup.settings.server.Features.Feature.READER_FW_SHUTDOWN_TIMER_ADD_2_HR;
import static com.squareup.settings.server.Features.Feature.READER_FW_SHUTDOWN_TIMER_ADD_4_HR;
import static com.squareup.settings.server.Features.Feature.READER_FW_SHUTDOWN_TIMER_EXTEND_DISCONNECT;
import static com.squareup.settings.server.Features.Feature.READER_FW_SONIC_BRANDING;
import static com.squareup.settings.server.Features.Feature.READER_FW_SPOC_PRNG_SEED;
import static com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_AMEX;
import static com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_DISCOVER;
import static com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_EFTPOS;
import static com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_INTERAC;
import static com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_JCB;
import static com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_MASTERCARD;
import static com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_VISA;
import static com.squareup.settings.server.Features.Feature.USE_R12;
import static com.squareup.settings.server.Features.Feature.USE_R6;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_SS_FAILED;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_SS_OFFLINE_SWIPE_ONLY;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_SS_RENEWING_SESSION;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_SS_SERVER_DENIED;
import com.squareup.settings.DeviceSettingsModule;

/**
 * Receives all events dealing with the card reader lifecycle and redistributes them to the
 * appropriate listeners, logging them along the way.
 *
 * In absence of a {@link CardReaderStatusListener}, throws away card events.
 */
@SingleIn(LoggedInScope.class)
@Deprecated public class DipperEventHandler implements
    CardReaderStatusListener, MagSwipeListener, Scoped {
  /**
   * Delay handed to mainThread.executeDelayed when the backend initializes; if
   * cancelLoggingTimeout has not removed the runnable by then, a connection-timeout event is
   * logged.
   */
  private static final int CONNECTION_TIMEOUT_INTERVAL = 10000;
  private final CurrencyCode currencyCode;
  private final Features features;
  private final SecureSessionService secureSessionService;
  private final CardReaderListeners localCardReaderListeners;
  private final ConnectivityMonitor connectivityMonitor;
  /**
   * Persisted flags recording that a reader type has reached full comms; this class only ever sets
   * them to true, in onFullCommsEstablished.
   */
  private final Preference<Boolean> nfcReaderHasConnected;
  private final Preference<Boolean> r6HasConnected;
  private final Preference<Boolean> r12HasConnected;
  private final MainThread mainThread;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  private final ReaderEventLogger readerEventLogger;
  /**
   * Told about every insertion and removal, whichever reader is active.
   */
  private final DippedCardTracker dippedCardTracker;
  private final TenderInEdit tenderInEdit;
  private final FirmwareUpdateDispatcher firmwareUpdateDispatcher;
  private final Transaction transaction;

  private final AccountStatusSettings accountStatusSettings;
  /**
   * Holds the per-reader state overrides that the secure-session and init callbacks start and
   * stop.
   */
  private final CardReaderOracle cardReaderOracle;
  /**
   * Tracks which reader owns the current payment; card insertion can set it and card removal can
   * unset it.
   */
  private final ActiveCardReader activeCardReader;

  /**
   * Downstream receivers, replaced through the package-private setters. The status listener gets
   * lifecycle and card events; the swipe listener gets only the chip prompt and the three swipe
   * outcomes.
   */
  private CardReaderStatusListener cardReaderStatusListener;
  private MagSwipeListener magSwipeListener;

  @Inject DipperEventHandler(AccountStatusSettings accountStatusSettings,
      CardReaderOracle cardReaderOracle, CurrencyCode currencyCode, Features features,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher, TenderInEdit tenderInEdit,
      ActiveCardReader activeCardReader, DippedCardTracker dippedCardTracker,
      ConnectivityMonitor connectivityMonitor,
      CardReaderListeners localCardReaderListeners,
      @DeviceSettingsModule.NfcReaderHasConnected Preference<Boolean> nfcReaderHasConnected,
      @DeviceSettingsModule.HasConnectedToR6 Preference<Boolean> r6HasConnected,
      @DeviceSettingsModule.R12HasConnected Preference<Boolean> r12HasConnected, ReaderEventLogger readerEventLogger,
      MainThread mainThread, BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      SecureSessionService secureSessionService, Transaction transaction,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    this.accountStatusSettings = accountStatusSettings;
    this.cardReaderOracle = cardReaderOracle;
    this.currencyCode = currencyCode;
    this.features = features;
    this.firmwareUpdateDispatcher = firmwareUpdateDispatcher;
    this.tenderInEdit = tenderInEdit;
    this.activeCardReader = activeCardReader;
    this.dippedCardTracker = dippedCardTracker;
    this.connectivityMonitor = connectivityMonitor;
    this.localCardReaderListeners = localCardReaderListeners;
    this.nfcReaderHasConnected = nfcReaderHasConnected;
    this.r6HasConnected = r6HasConnected;
    this.r12HasConnected = r12HasConnected;
    this.readerEventLogger = readerEventLogger;
    this.mainThread = mainThread;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
    this.secureSessionService = secureSessionService;
    this.transaction = transaction;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    // Starting with the placeholder gives every forwarding call below a non-null target before a
    // real listener has been set.
    this.cardReaderStatusListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.magSwipeListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public void onCardReaderBackendInitialized(CardReader cardReader) {
    // Only T2 readers, or any reader while USE_R6 or USE_R12 is enabled, get features, a
    // downstream notification and a timeout; for any other reader this callback does nothing at
    // all.
    if (cardReader.getCardReaderInfo().getReaderType() == ReaderType.T2
        || features.isEnabled(USE_R6)
        || features.isEnabled(USE_R12)) {
      MerchantLocationSettings merchant = accountStatusSettings.getMerchantLocationSettings();
      // Each reader flag takes the current value of one server-side Feature toggle, so the reader
      // receives a snapshot of those toggles taken at init time.
      ReaderFeatureFlags flags =new ReaderFeatureFlags.Builder()
          .quickchip_fw209030(features.isEnabled(READER_FW_209030_QUICKCHIP))
          .pinblock_format_v2(features.isEnabled(READER_FW_PINBLOCK_V2))
          .account_type_selection(features.isEnabled(READER_FW_ACCOUNT_TYPE_SELECTION))
          .spoc_prng_seed(features.isEnabled(READER_FW_SPOC_PRNG_SEED))
          .sonic_branding(features.isEnabled(READER_FW_SONIC_BRANDING))
          .common_debit_support(features.isEnabled(READER_FW_COMMON_DEBIT_SUPPORT))
          .common_debit_visa(features.isEnabled(READER_FW_COMMON_DEBIT_VISA))
          .common_debit_mastercard(features.isEnabled(READER_FW_COMMON_DEBIT_MASTERCARD))
          .common_debit_discover(features.isEnabled(READER_FW_COMMON_DEBIT_DISCOVER))
          .felica_notification(features.isEnabled(READER_FW_FELICA_NOTIFICATION))
          .shutdown_timer_add_2hr_fw313033(
              features.isEnabled(READER_FW_SHUTDOWN_TIMER_ADD_2_HR))
          .shutdown_timer_add_4hr_fw313033(
              features.isEnabled(READER_FW_SHUTDOWN_TIMER_ADD_4_HR))
          .shutdown_timer_extend_disconnect_fw313033(
              features.isEnabled(READER_FW_SHUTDOWN_TIMER_EXTEND_DISCONNECT))
          .least_cost_routing_binlist(
              features.isEnabled(READER_FW_LEAST_COST_ROUTING_BINLIST))
          .enable_transaction_response_v2_fw316025(
              features.isEnabled(READER_FW_ENABLE_TRANSACTION_RESPONSE_V2))
          .enable_early_reset(
              features.isEnabled(READER_FW_ENABLE_EARLY_RESET))
          .enable_early_reset_ble_fw322000(
              features.isEnabled(READER_FW_ENABLE_EARLY_RESET_BLE_FW322000))
          .emv_rrr(
              features.isEnabled(READER_FW_EMV_RRR))
          .disable_swipe_pan_masking(
              features.isEnabled(READER_FW_DISABLE_SWIPE_PAN_MASKING))
          .multiple_auth_requests(features.isEnabled(READER_FW_MULTIPLE_AUTH_REQUESTS))
          .pair_from_connected(features.isEnabled(READER_FW_PAIR_FROM_CONNECTED))
          .store_and_forward_mastercard(
              features.isEnabled(READER_FW_STORE_AND_FORWARD_MASTERCARD))
          .store_and_forward_amex(
              features.isEnabled(READER_FW_STORE_AND_FORWARD_AMEX))
          .store_and_forward_visa(
              features.isEnabled(READER_FW_STORE_AND_FORWARD_VISA))
          .store_and_forward_discover(
              features.isEnabled(READER_FW_STORE_AND_FORWARD_DISCOVER))
          .store_and_forward_jcb(
              features.isEnabled(READER_FW_STORE_AND_FORWARD_JCB))
          .store_and_forward_interac(
              features.isEnabled(READER_FW_STORE_AND_FORWARD_INTERAC))
          .store_and_forward_eftpos(
              features.isEnabled(READER_FW_STORE_AND_FORWARD_EFTPOS))
          .build();
      // The reader is configured with the merchant category code and the currency code's value
      // before listeners hear about the initialized backend.
      cardReader.initializeFeatures(merchant.getMcc(), currencyCode.getValue(), flags);

      cardReaderStatusListener.onCardReaderBackendInitialized(cardReader);

      // The reference is kept in timeoutRunnable so that onInitializationComplete or onExitScope
      // can cancel it before the delay runs out.
      timeoutRunnable = new TimeoutRunnable(cardReader.getCardReaderInfo());
      mainThread.executeDelayed(timeoutRunnable, CONNECTION_TIMEOUT_INTERVAL);
    }
  }

  @Override public void onDeviceUnsupported(CardReaderInfo cardReaderInfo) {
    // Nothing to log, because nothing happened at all.
    cardReaderStatusListener.onDeviceUnsupported(cardReaderInfo);
  }

  @Override public void onAudioReaderFailedToConnect(CardReaderInfo cardReaderInfo) {
    cardReaderStatusListener.onAudioReaderFailedToConnect(cardReaderInfo);
  }

  @Override public void onInitFirmwareUpdateRequired(CardReaderInfo cardReaderInfo) {
    // TODO: Add logging for dipper
    cardReaderStatusListener.onInitFirmwareUpdateRequired(cardReaderInfo);
  }

  @Override public void onInitRegisterUpdateRequired(CardReaderInfo cardReaderInfo) {
    readerEventLogger.logEvent(cardReaderInfo, INIT_REGISTER_UPGRADE_REQUIRED);
    cardReaderStatusListener.onInitRegisterUpdateRequired(cardReaderInfo);
  }

  @Override public void onFullCommsEstablished(CardReaderInfo cardReaderInfo) {
    readerEventLogger.logEvent(cardReaderInfo, INIT_FULL_COMMS);
    // Records which hardware has connected: R6 sets only its own flag, R12 sets both the NFC and
    // R12 flags, and X2, T2 and MCR set only the NFC flag. Any other type throws before the
    // listener is notified.
    switch (cardReaderInfo.getReaderType()) {
      case R6:
        r6HasConnected.set(true);
        break;
      case R12:
        nfcReaderHasConnected.set(true);
        r12HasConnected.set(true);
        break;
      case X2:
      case T2:
      case MCR:
        nfcReaderHasConnected.set(true);
        break;
      default:
        throw new IllegalStateException(
            "Full comms established on unknown reader type " + cardReaderInfo.getReaderType());
    }
    cardReaderStatusListener.onFullCommsEstablished(cardReaderInfo);
  }

  @Override public void onBatteryUpdate(CardReaderInfo cardReaderInfo) {
    cardReaderStatusListener.onBatteryUpdate(cardReaderInfo);
  }

  @Override public void onBatteryDead(CardReaderInfo cardReaderInfo) {
    // A dead battery is logged as two events, low battery then power off, before forwarding.
    readerEventLogger.logEvent(cardReaderInfo, READER_LOW_BATTERY);
    readerEventLogger.logEvent(cardReaderInfo, READER_POWER_OFF);
    cardReaderStatusListener.onBatteryDead(cardReaderInfo);
  }

  @Override public void onTamperData(CardReader cardReader, byte[] data) {
    cardReaderStatusListener.onTamperData(cardReader, data);
  }

  @Override public void onReaderError(CardReader cardReader, CrsReaderError error) {
    cardReaderStatusListener.onReaderError(cardReader, error);
  }

  @Override public void onCoreDump(CardReader cardReader, byte[] key, byte[] data) {
    cardReaderStatusListener.onCoreDump(cardReader, key, data);
  }

  @Override public void initializingSecureSession(CardReaderInfo cardReaderInfo) {
    cardReaderStatusListener.initializingSecureSession(cardReaderInfo);
  }

  @Override public void sendSecureSessionMessageToServer(CardReader cardReader,
      byte[] message) {
    readerEventLogger.logEvent(cardReader.getCardReaderInfo(), INIT_SEND_SS_CONTENTS);
    // The message goes to the server asynchronously. On success the reply bytes are handed to
    // processSecureSessionMessageFromServer; on failure the failure is logged and the session
    // aborted with a reason taken from the response type.
    secureSessionService.sendSecureSessionContents(message)
        .successOrFailure()
        .subscribe(successOrFailure -> successOrFailure.handle(
            cardReader::processSecureSessionMessageFromServer,
            failure -> {
              SuccessOrFailureLogger.logFailure(failure, "Establishing cr_securesession");
              abortSecureSessionFromHttpError(cardReader, failure.getReceived());
            }));
    // Called right after subscribing, so the listener can hear about the message before the server
    // has answered.
    cardReaderStatusListener.sendSecureSessionMessageToServer(cardReader, message);
  }

  /**
   * Maps the failure's response type to an abort reason: NetworkError to NETWORK_ERROR,
   * ClientError to CLIENT_ERROR, ServerError to SERVER_ERROR. A response of any other type matches
   * no branch, and no abort is sent.
   */
  private void abortSecureSessionFromHttpError(CardReader cardReader,
      ReceivedResponse<? extends byte[]> received) {
    if (received instanceof NetworkError) {
      abortSecureSession(cardReader, NETWORK_ERROR);
    } else if (received instanceof ClientError) {
      abortSecureSession(cardReader, CLIENT_ERROR);
    } else if (received instanceof ServerError) {
      abortSecureSession(cardReader, SERVER_ERROR);
    }
  }

  /**
   * Starts the READER_SS_FAILED override before asking the reader to abort, so the oracle already
   * reports the failed state when the abort is requested.
   */
  void abortSecureSession(CardReader cardReader,
      CardReader.AbortSecureSessionReason reason) {
    cardReaderOracle.startEventOverrideForReader(cardReader.getCardReaderInfo(), READER_SS_FAILED);
    cardReader.abortSecureSession(reason);
  }

  @Override
  public void onSecureSessionAborted(CardReaderInfo cardReaderInfo,
      CardReader.AbortSecureSessionReason reason) {
    // leave handling for secure session in hands of offline mode
    if (handlePossibleSecureSessionOffline(cardReaderInfo)) {
      return;
    }

    // No override while a firmware update is blocking the reader.
    if (!cardReaderInfo.isFirmwareUpdateBlocking()) {
      cardReaderOracle.startEventOverrideForReader(cardReaderInfo, READER_SS_FAILED);
    }

    cardReaderStatusListener.onSecureSessionAborted(cardReaderInfo, reason);
  }

  @Override public void onSecureSessionInvalid(CardReaderInfo cardReaderInfo) {
    // Unlike the abort case, being offline here skips only the log and the renewing override; the
    // listener below is told in both cases.
    if (!handlePossibleSecureSessionOffline(cardReaderInfo)) {
      readerEventLogger.logEvent(cardReaderInfo, INIT_SS_INVALID);
      // The renewing override is skipped while a firmware update blocks the reader, as in the
      // other secure-session failure handlers.
      if (!cardReaderInfo.isFirmwareUpdateBlocking()) {
        cardReaderOracle.startEventOverrideForReader(cardReaderInfo, READER_SS_RENEWING_SESSION);
      }
    }
    cardReaderStatusListener.onSecureSessionInvalid(cardReaderInfo);
  }

  @Override
  public void onSecureSessionDenied(CardReaderInfo cardReaderInfo,
      String localizedTitle,
      String localizedDescription,
      CrSecureSessionUxHint crUXHint) {
    // Logged whatever the firmware-update state; only the override depends on it.
    readerEventLogger.logEvent(cardReaderInfo, INIT_SS_DENIED_BY_SERVER);
    if (!cardReaderInfo.isFirmwareUpdateBlocking()) {
      cardReaderOracle.startEventOverrideForReader(cardReaderInfo, READER_SS_SERVER_DENIED);
    }
    cardReaderStatusListener.onSecureSessionDenied(cardReaderInfo,
        localizedTitle, localizedDescription, crUXHint);
  }

  @Override public void onSecureSessionError(CardReaderInfo cardReaderInfo,
      CrSecureSessionResult error) {
    // The specific result is logged rather than a fixed event name.
    readerEventLogger.logSecureSessionResult(cardReaderInfo, error);
    if (!cardReaderInfo.isFirmwareUpdateBlocking()) {
      cardReaderOracle.startEventOverrideForReader(cardReaderInfo, READER_SS_FAILED);
    }
    cardReaderStatusListener.onSecureSessionError(cardReaderInfo, error);
  }

  @Override public void onSecureSessionValid(CardReaderInfo cardReaderInfo) {
    readerEventLogger.logEvent(cardReaderInfo, INIT_SS_VALID);
    // Any earlier failed, renewing, denied or offline override for this reader is lifted without
    // condition, even while a firmware update blocks the reader.
    cardReaderOracle.stopEventOverrideForReader(cardReaderInfo);
    cardReaderStatusListener.onSecureSessionValid(cardReaderInfo);
  }

  @Override public void onTmsCountryCode(CardReaderInfo cardReaderInfo) {
    // Runs only when the feature is enabled and the reader can report a TMS country code;
    // otherwise the valid state is left unchanged and only the listener is called.
    if (features.isEnabled(Feature.SPE_FWUP_WITHOUT_MATCHING_TMS)
        && cardReaderInfo.supportsTmsCountryCodeCheck()) {
      CountryCode tmsCountryCode = cardReaderInfo.getTmsCountryCode();
      CountryCode merchantCountryCode = merchantCountryCodeProvider.getCountryCode();
      readerEventLogger.logTmsCountryCode(cardReaderInfo, tmsCountryCode, merchantCountryCode);
      // Valid only when the reader reported a code and it equals the merchant's under ==; for
      // example, a null TMS code gives false even when the merchant code is also null.
      cardReaderInfo.setTmsCountryCodeValidState(tmsCountryCode != null
          && tmsCountryCode == merchantCountryCode);
    }

    cardReaderStatusListener.onTmsCountryCode(cardReaderInfo);
  }

  @Override public void onInitializationComplete(CardReaderInfo cardReaderInfo) {
    readerEventLogger.logEvent(cardReaderInfo, INIT_READY_FOR_PAYMENTS);
    // R12 readers also report a successful pairing to the oracle's pairing listener at this point.
    if (cardReaderInfo.getReaderType() == ReaderType.R12) {
      cardReaderOracle.getPairingEventListener().succeededPairing(cardReaderInfo);
    }
    cardReaderOracle.stopEventOverrideForReader(cardReaderInfo);
    cardReaderStatusListener.onInitializationComplete(cardReaderInfo);
    // Clears the pending connection timeout, so the timeout event is logged only when
    // initialization takes longer than the delay.
    cancelLoggingTimeout();
  }

  @Override public void onCardInserted(CardReaderInfo cardReaderInfo) {
    dippedCardTracker.onCardInserted(cardReaderInfo.getCardReaderId());
    // setActiveCardReader's result gates the log and the EMV bookkeeping, so an insertion on a
    // reader that is not made active is only tracked and forwarded.
    if (activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      readerEventLogger.logPaymentEvent(cardReaderInfo, PAYMENT_CARD_INSERTED, EMPTY,
          transaction.getTenderIdPair());
      if (!cardReaderInfo.hasSecureSession()) {
        // Without a secure session, mark the EMV transaction as completed right away.
        dippedCardTracker.onEmvTransactionCompleted(cardReaderInfo.getCardReaderId());
      }
    }
    cardReaderStatusListener.onCardInserted(cardReaderInfo);
  }

  @Override public void onCardRemoved(CardReaderInfo cardReaderInfo) {
    // Removal is tracked for every reader; the log and the active-reader update apply only when
    // this reader is the active one.
    dippedCardTracker.onCardRemoved(cardReaderInfo.getCardReaderId());
    if (activeCardReader.isActiveCardReader(cardReaderInfo.getCardReaderId())) {
      readerEventLogger.logPaymentEvent(cardReaderInfo, PAYMENT_CARD_REMOVED, EMPTY,
          transaction.getTenderIdPair());

      // If a reader registered as card-presence-required has been removed, it's no longer
      // the active card reader.
      if (cardReaderInfo.isCardPresenceRequired()) {
        // Keep the reader active while a smart card tender has started payment on it.
        if (!tenderInEdit.isSmartCardTender()
            || !tenderInEdit.requireSmartCardTender().hasStartedPaymentOnReader()) {
          // Reached when there is no smart card tender, or when there is one that has not started
          // payment on a reader; the short-circuit means requireSmartCardTender is called only
          // once isSmartCardTender is true.
          activeCardReader.unsetActiveCardReader(cardReaderInfo.getCardReaderId());
        }
      }
    }
    cardReaderStatusListener.onCardRemoved(cardReaderInfo);
  }

  @Override public void onReaderReady() {
    cardReaderStatusListener.onReaderReady();
  }

  /**
   * The chip prompt and the three swipe outcomes go to magSwipeListener, not the status listener;
   * each is logged as a payment event with empty timings and the current tender ID pair.
   */
  @Override public void onUseChipCard(CardReaderInfo cardReaderInfo) {
    readerEventLogger.logPaymentEvent(cardReaderInfo, PAYMENT_USE_CHIP_CARD, EMPTY,
        transaction.getTenderIdPair());
    magSwipeListener.onUseChipCard(cardReaderInfo);
  }

  @Override
  public void onMagSwipeSuccess(CardReaderInfo cardReaderInfo, SuccessfulSwipe valid) {
    readerEventLogger.logPaymentEvent(cardReaderInfo, PAYMENT_MAGSWIPE_SUCCESS, EMPTY,
        transaction.getTenderIdPair());
    magSwipeListener.onMagSwipeSuccess(cardReaderInfo, valid);
  }

  @Override public void onMagSwipeFailed(CardReaderInfo cardReaderInfo, FailedSwipe invalid) {
    readerEventLogger.logPaymentEvent(cardReaderInfo, PAYMENT_MAGSWIPE_FAILURE, EMPTY,
        transaction.getTenderIdPair());
    magSwipeListener.onMagSwipeFailed(cardReaderInfo, invalid);
  }

  @Override
  public void onMagSwipePassthrough(CardReaderInfo cardReaderInfo, SuccessfulSwipe valid) {
    readerEventLogger.logPaymentEvent(cardReaderInfo, PAYMENT_MAGSWIPE_PASSTHROUGH, EMPTY,
        transaction.getTenderIdPair());
    magSwipeListener.onMagSwipePassthrough(cardReaderInfo, valid);
  }

  /**
   * Returns false and does nothing while connected. When offline it starts the offline swipe-only
   * override and returns true, so the caller knows that override now applies.
   */
  private boolean handlePossibleSecureSessionOffline(CardReaderInfo cardReaderInfo) {
    if (connectivityMonitor.isConnected()) {
      return false;
    }
    cardReaderOracle.startEventOverrideForReader(cardReaderInfo, READER_SS_OFFLINE_SWIPE_ONLY);
    return true;
  }

  /**
   * Package-private; the listener set last receives all later status events.
   */
  void setCardReaderStatusListener(CardReaderStatusListener cardReaderStatusListener) {
    this.cardReaderStatusListener = cardReaderStatusListener;
  }

  void setMagSwipeListener(MagSwipeListener magSwipeListener) {
    this.magSwipeListener = magSwipeListener;
  }

  /**
   * Registers this handler and the firmware dispatcher as the shared listeners unless
   * badIsHodorCheck returns true, in which case nothing is registered.
   */
  @Override public void onEnterScope(MortarScope scope) {
    if (!badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      localCardReaderListeners.setCardReaderStatusListener(this);
      localCardReaderListeners.setMagSwipeListener(this);
      localCardReaderListeners.setFirmwareUpdateListener(firmwareUpdateDispatcher);
    }
  }

  /**
   * Unregisters under the same check as onEnterScope, so entry and exit stay symmetric; the
   * timeout is cancelled either way.
   */
  @Override public void onExitScope() {
    if (!badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      localCardReaderListeners.unsetCardReaderStatusListener();
      localCardReaderListeners.unsetMagSwipeListener();
      localCardReaderListeners.unsetFirmwareUpdateListener();
    }

    cancelLoggingTimeout();
  }

  /**
   * Pending connection-timeout runnable, or null. It is written by onCardReaderBackendInitialized
   * and cleared by cancelLoggingTimeout and by TimeoutRunnable itself.
   */
  private Runnable timeoutRunnable;

  /**
   * Removes the runnable from the main thread and drops the reference, so a later backend init
   * arms a fresh one.
   */
  private void cancelLoggingTimeout() {
    mainThread.cancel(timeoutRunnable);
    timeoutRunnable = null;
  }

  /**
   * Keeps the reader info from the moment it was armed, so the timeout event is logged against the
   * reader that was initializing.
   */
  private class TimeoutRunnable extends RunnableOnce {
    private final CardReaderInfo cardReaderInfo;

    private TimeoutRunnable(CardReaderInfo cardReaderInfo) {
      this.cardReaderInfo = cardReaderInfo;
    }

    /**
     * Logs the timeout, then clears timeoutRunnable only if it still points at this instance, so
     * an older runnable that fires cannot erase the reference to a newer one armed since.
     */
    @Override protected void runOnce() {
      readerEventLogger.logEvent(cardReaderInfo, INIT_READER_CONNECTION_TIMEOUT);
      if (timeoutRunnable == this) {
        timeoutRunnable = null;
      }
    }
  }
}
