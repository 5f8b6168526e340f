/*
 * Drives one card reader from connection to readiness. Outgoing requests go through the dispatch,
 * which is taken from its provider on each call. Reader callbacks arrive on InternalListener,
 * which updates CardReaderInfo through its superclass and then reports to the status listener.
 * Each callback starts the next step: the comms version picks a path, reader-ready sends feature
 * flags and asks for power or tamper status, and tamper handling starts the secure session. A
 * first valid secure session completes initialization and then requests system info, the firmware
 * manifest and card presence. Boolean flags make several steps happen once per connection, and
 * reset clears them.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.cardreaders.TamperState;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Preconditions;

import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

public class CardReaderInitializer {
  /**
   * Milliseconds continuePostTamperInit waits before coreDumpRunner asks the reader for a core
   * dump, so 5000 is five seconds after secure session init is sent.
   */
  public static final int CORE_DUMP_DELAY = 5000;
  /**
   * Milliseconds between reporting a dead battery to listeners and powering the reader off and
   * destroying it.
   */
  private static final int DEAD_BATTERY_DISCONNECT_DELAY_MS = 1000;

  private final CardReaderListeners cardReaderListeners;
  private final MainThread mainThread;
  /**
   * Both providers are resolved with get() at each use rather than once in the constructor.
   */
  private final Provider<CardReaderDispatch> cardReaderDispatch;
  private final Provider<CardReader> cardReader;
  private final CardReaderInfo cardReaderInfo;
  private final CardReaderFactory cardReaderFactory;
  private final FirmwareUpdater firmwareUpdater;

  private final CoreDumpRunner coreDumpRunner;
  private final InternalListener internalListener;

  /**
   * Set by initializeFeatures and read by setReaderFeatureFlags and onVersionInfo.
   * setReaderFeatureFlags fails its state check if this is still null when the reader supports
   * feature flags.
   */
  private ReaderProtos.ReaderFeatureFlags readerFeatureFlags;
  /**
   * Stops requestTamperStatus from sending a second request. Cleared by initializeFeatures and
   * reset.
   */
  private boolean tamperStatusRequested;
  /**
   * Set once secure session init has been sent. Only reset clears it, so a later
   * continuePostTamperInit logs a remote warning instead of starting a new session.
   */
  private boolean secureSessionRequested;
  /**
   * Makes abortSecureSession notify the reader only once. It is cleared when the reader sends a
   * new message for the server or when a new session starts.
   */
  private boolean secureSessionAborted;
  /**
   * Ensures onInitializationComplete and the follow-up requests run only on the first valid secure
   * session after a reset.
   */
  private boolean secureSessionReturned;

  public CardReaderInitializer(CardReaderListeners cardReaderListeners,
      MainThread mainThread,
      Provider<CardReaderDispatch> cardReaderDispatch,
      Provider<CardReader> cardReader,
      CardReaderInfo cardReaderInfo,
      CardReaderFactory cardReaderFactory,
      FirmwareUpdater firmwareUpdater) {
    this.cardReaderListeners = cardReaderListeners;
    this.mainThread = mainThread;
    this.cardReaderDispatch = cardReaderDispatch;
    this.cardReader = cardReader;
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderFactory = cardReaderFactory;
    this.firmwareUpdater = firmwareUpdater;
    // A single runner instance lets mainThread.cancel remove the same Runnable that
    // continuePostTamperInit scheduled.
    coreDumpRunner = new CoreDumpRunner();
    internalListener = new InternalListener();
  }

  public void initializeFeatures(
      int mcc,
      int currencyCode,
      ReaderProtos.ReaderFeatureFlags readerFeatureFlags) {
    // Clearing this lets a fresh init request tamper status again even if an earlier pass already
    // did.
    tamperStatusRequested = false;
    logEvent(cardReaderInfo, CardReaderEventName.INIT_PAYMENTS);
    // The flags are stored before the dispatch call so later reader callbacks can read them.
    this.readerFeatureFlags = readerFeatureFlags;
    cardReaderDispatch.get().initializeFeatures(mcc, currencyCode);
  }

  /**
   * Resets the dispatch, drops any pending core dump request and clears all four flags, so the
   * next connection repeats every once-only step.
   */
  public void reset() {
    cardReaderDispatch.get().reset();
    cancelCoreDumpRunner();
    tamperStatusRequested = false;
    secureSessionRequested = false;
    secureSessionReturned = false;
    secureSessionAborted = false;
  }

  public void identify() {
    cardReaderDispatch.get().identify();
  }

  public void forgetReader() {
    cardReaderDispatch.get().forgetReader();
  }

  public void requestPowerStatus() {
    logEvent(cardReaderInfo, CardReaderEventName.REQUEST_POWER_STATUS);
    cardReaderDispatch.get().requestPowerStatus();
  }

  public void onTamperDataSent() {
    // Only a FLAGGED status is cleared after the tamper data has been uploaded; a TAMPERED status
    // is left as it is.
    if (cardReaderInfo.getTamperStatus() == CrTamperStatus.CR_TAMPER_STATUS_FLAGGED) {
      cardReaderDispatch.get().clearFlaggedTamperStatus();
    }
  }

  /**
   * Last step of the core dump chain: once the listener has sent the dump, the copy on the reader
   * is erased.
   */
  public void onCoreDumpDataSent() {
    logEvent(cardReaderInfo, CardReaderEventName.ERASE_CORE_DUMP);
    cardReaderDispatch.get().eraseCoreDump();
  }

  public void reinitializeSecureSession() {
    logEvent(cardReaderInfo, CardReaderEventName.RETRY_SECURE_SESSION);
    cardReaderDispatch.get().reinitializeSecureSession();
  }

  public void powerOff() {
    cardReaderDispatch.get().powerOff();
  }

  public void processSecureSessionMessageFromServer(byte[] data) {
    cardReaderDispatch.get().processSecureSessionMessageFromServer(data);
  }

  /**
   * Repeated aborts do nothing until onSecureSessionSendToServer or continuePostTamperInit clears
   * secureSessionAborted. The flag is set before the state change and the listener callback.
   */
  public void abortSecureSession(CardReader.AbortSecureSessionReason reason) {
    if (!secureSessionAborted) {
      cardReaderDispatch.get().notifySecureSessionServerError();
      secureSessionAborted = true;
      cardReaderInfo.setSecureSessionState(CardReaderInfo.SecureSessionState.ABORTED);
      externalListener().onSecureSessionAborted(cardReaderInfo, reason);
    }
  }

  private void cancelCoreDumpRunner() {
    mainThread.cancel(coreDumpRunner);
  }

  private void logEvent(CardReaderInfo cardReaderInfo, CardReaderEventName cardReaderEvent) {
    // Logging is posted to the main thread. This initializer's hashCode is passed as the
    // identifier for the event.
    mainThread.execute(() -> cardReaderListeners.getReaderEventLogger()
        .logEvent(hashCode(), cardReaderInfo, cardReaderEvent));
  }

  InternalListener getInternalListener() {
    return internalListener;
  }

  Runnable getCoreDumpRunner() {
    return coreDumpRunner;
  }

  private CardReaderStatusListener externalListener() {
    return cardReaderListeners.getCardReaderStatusListener();
  }

  /**
   * Receives reader callbacks from the dispatch. Most overrides call super first so that
   * CardReaderInfo is already updated when the status listener reads it.
   */
  class InternalListener extends CardReaderInfoUpdater {
    InternalListener() {
      super(CardReaderInitializer.this.cardReaderInfo);
    }

    @Override public void onCardReaderBackendInitialized() {
      super.onCardReaderBackendInitialized();

      externalListener().onCardReaderBackendInitialized(cardReader.get());
    }

    @Override
    public void onCommsVersionAcquired(
        CrCommsVersionResult commsStatus,
        AssetUpdateRequest.CommsProtocolVersion lcrVersion,
        AssetUpdateRequest.CommsProtocolVersion readerVersion) {
      // The result is logged before the check below, so duplicate results are still recorded.
      cardReaderListeners.getReaderEventLogger()
          .logCommsVersionAcquired(cardReaderInfo, commsStatus, lcrVersion, readerVersion);

      // Only the first comms result is applied. Once getCommsStatus is non-null, later results are
      // logged and otherwise ignored.
      if (cardReaderInfo.getCommsStatus() != null) {
        return;
      }

      super.onCommsVersionAcquired(commsStatus, lcrVersion, readerVersion);

      // The switch uses the incoming result. OK means comms are fully established; the two update
      // results tell listeners which side has to be updated.
      switch (commsStatus) {
        case CR_CARDREADER_COMMS_VERSION_RESULT_OK:
          externalListener().onFullCommsEstablished(cardReaderInfo);
          break;
        case CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED:
          CardReaderInitializer.this.logEvent(cardReaderInfo, CardReaderEventName.FW_UPDATE_REQUIRED);
          externalListener().onInitFirmwareUpdateRequired(cardReaderInfo);
          break;
        case CR_CARDREADER_COMMS_VERSION_RESULT_CARDREADER_UPDATE_REQUIRED:
          CardReaderInitializer.this.logEvent(cardReaderInfo, CardReaderEventName.APP_UPDATE_REQUIRED);
          externalListener().onInitRegisterUpdateRequired(cardReaderInfo);
          break;
        default:
          throw new IllegalArgumentException(
              String.format("Unknown CommsVersionResult: %s", cardReaderInfo.getCommsStatus()));
      }
    }

    private void setReaderFeatureFlags() {
      // Readers without feature flag support skip this step, so a null readerFeatureFlags only
      // matters for readers that support it.
      if (!cardReaderInfo.supportsFeatureFlags()) {
        return;
      }
      Preconditions.checkState(readerFeatureFlags != null,
          "CardReaderInitializer::setReaderFeatureFlags readerFeatureFlags is null");
      cardReaderDispatch.get().setReaderFeatureFlags(readerFeatureFlags);
    }

    @Override public void onCommsRateUpdated(ReaderEventLogger.CommsRate commsRate) {
      super.onCommsRateUpdated(commsRate);
      cardReaderListeners.getReaderEventLogger().logCommsRateUpdated(cardReaderInfo);
    }
    
    @Override public void onReaderReady(CrCardreaderType cardreaderType) {
      super.onReaderReady(cardreaderType);

      CardReaderInitializer.this.logEvent(cardReaderInfo, CardReaderEventName.READER_READY);

      // onCommsVersionAcquired must have stored a status before the reader reports ready.
      if (cardReaderInfo.getCommsStatus() == null) {
        throw new IllegalStateException("#getCommsStatus() cannot return null in #onReaderReady()");
      }

      // With OK and a battery, flags are sent and power status is requested; tamper status then
      // follows from onPowerStatus. With OK and no battery, control falls into the next case and
      // tamper status is requested at once. FIRMWARE_UPDATE_REQUIRED asks only for tamper status.
      // CARDREADER_UPDATE_REQUIRED asks for nothing. Every valid case reaches onReaderReady below.
      switch (cardReaderInfo.getCommsStatus()) {                // fall-through intended
        case CR_CARDREADER_COMMS_VERSION_RESULT_OK:
          setReaderFeatureFlags();
          if (cardReaderInfo.hasBattery()) {
            CardReaderInitializer.this.requestPowerStatus();
            break;
          }
        case CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED:
          requestTamperStatus();
          break;
        case CR_CARDREADER_COMMS_VERSION_RESULT_CARDREADER_UPDATE_REQUIRED:
          break;
        default:
          throw new IllegalArgumentException(
              String.format("Unknown CommsVersionResult: %s", cardReaderInfo.getCommsStatus()));
      }

      externalListener().onReaderReady();
    }

    @Override public void onAudioReaderFailedToConnect() {
      super.onAudioReaderFailedToConnect();

      externalListener().onAudioReaderFailedToConnect(cardReaderInfo);

      // Marked after listeners are notified. Wireless readers are also removed from the factory by
      // id.
      cardReaderInfo.setTimedOutDuringInit(true);

      if (cardReaderInfo.isWireless()) {
        cardReaderFactory.destroy(cardReaderInfo.getCardReaderId());
      }
    }

    @Override public void onPowerStatus(CardReaderBatteryInfo batteryInfo) {
      super.onPowerStatus(batteryInfo);
      cardReaderListeners.getReaderEventLogger()
          .logBatteryInfo(CardReaderInitializer.this.hashCode(), cardReaderInfo);

      externalListener().onBatteryUpdate(cardReaderInfo);

      // A dead battery ends init: the reader is shut down after the delay and tamper status is
      // never requested. Otherwise init continues with the tamper check that onReaderReady left
      // for the battery path.
      if (cardReaderInfo.isBatteryDead()) {
        // Power off and drop the reader after a short delay
        mainThread.executeDelayed(() -> {
          cardReaderDispatch.get().powerOff();
          cardReaderFactory.destroy(cardReaderInfo.getCardReaderId());
        }, DEAD_BATTERY_DISCONNECT_DELAY_MS);
        externalListener().onBatteryDead(cardReaderInfo);
      } else {
        requestTamperStatus();
      }
    }

    @Override public void onVersionInfo(FirmwareAssetVersionInfo[] versions) {
      // Calls the two-argument onVersionInfo with the stored feature flags instead of the
      // one-argument super version.
      onVersionInfo(versions, readerFeatureFlags);
      cardReaderListeners.getReaderEventLogger().logFirmwareAssetVersionInfo(cardReaderInfo);
    }

    @Override public void onTmsCountryCode(String tmsCountryCode) {
      super.onTmsCountryCode(tmsCountryCode);
      externalListener().onTmsCountryCode(cardReaderInfo);
    }

    /**
     * Both onReaderReady and onPowerStatus can reach this method; the flag makes sure only one
     * request is sent per connection.
     */
    void requestTamperStatus() {
      if (!tamperStatusRequested) {
        CardReaderInitializer.this.logEvent(cardReaderInfo, CardReaderEventName.REQUEST_TAMPER_STATUS);

        // Clear any tamper state left over from an earlier connection before asking again.
        cardReaderInfo.setV2TamperState(TamperState.NotTampered.INSTANCE);
        cardReaderDispatch.get().requestTamperStatus();
        tamperStatusRequested = true;
      }
    }

    @Override public void onTamperStatus(CrTamperStatus commTamperStatus) {
      super.onTamperStatus(commTamperStatus);

      cardReaderListeners.getReaderEventLogger()
          .logTamperResult(CardReaderInitializer.this.hashCode(), cardReaderInfo, commTamperStatus);

      // NORMAL continues init. FLAGGED continues init and also requests tamper data. TAMPERED only
      // requests tamper data, and init continues later in onTamperData. UNKNOWN is logged as an
      // error and handled like TAMPERED. Other values do nothing.
      switch (commTamperStatus) {
        case CR_TAMPER_STATUS_NORMAL:
          continuePostTamperInit();
          break;
        case CR_TAMPER_STATUS_FLAGGED:
          continuePostTamperInit();
          /** fall-through intended */
        case CR_TAMPER_STATUS_TAMPERED:
          cardReaderDispatch.get().requestTamperData();
          break;
        case CR_TAMPER_STATUS_UNKNOWN:
          Timber.tag("CardReaderInitializer").e("Received a CR_TAMPER_STATUS_UNKNOWN");
          cardReaderDispatch.get().requestTamperData();
          break;
      }
    }

    @Override public void onReaderError(CrsReaderError errorCode) {
      cardReaderListeners.getReaderEventLogger().logReaderError(cardReaderInfo, errorCode);

      // This error is logged locally and remotely but is not passed on to the status listener.
      if (errorCode == CrsReaderError.READER_ERROR_TOUCH_PANEL_SECURITY_EVENT) {
        Timber.tag("CardReaderInitializer").w("Received a touch panel security event (RA-34496)");
        RemoteLog.w(new IllegalStateException("Received a touch panel security event (RA-34496)"));
        return;
      }
      externalListener().onReaderError(cardReader.get(), errorCode);
    }

    @Override public void onTamperData(byte[] serializedTamperData) {
      cardReaderListeners.getReaderEventLogger()
          .logTamperData(CardReaderInitializer.this.hashCode(), cardReaderInfo, serializedTamperData);
      // Once the data has been forwarded, init continues. This is the point where a TAMPERED
      // reader resumes.
      externalListener().onTamperData(cardReader.get(), serializedTamperData);

      continuePostTamperInit();
    }

    @Override public void onCoreDumpExists(boolean exists) {
      cardReaderListeners.getReaderEventLogger().logCoreDumpResult(cardReaderInfo, exists);
      // The dump is only retrieved when the reader reports one exists; the result arrives in
      // onCoreDumpReceived.
      if (exists) {
        cardReaderDispatch.get().retrieveCoreDump();
      }
    }

    @Override public void onCoreDumpReceived(byte[] keyBytes, byte[] coreDumpDataBytes) {
      externalListener().onCoreDump(cardReader.get(), keyBytes, coreDumpDataBytes);
    }

    @Override public void onSecureSessionSendToServer(byte[] data) {
      // Each new message for the server re-arms abortSecureSession for that exchange.
      secureSessionAborted = false;
      externalListener().sendSecureSessionMessageToServer(cardReader.get(), data);
    }

    @Override public void onSecureSessionValid() {
      super.onSecureSessionValid();
      externalListener().onSecureSessionValid(cardReaderInfo);

      // Later valid results only notify onSecureSessionValid; completion, the info requests and
      // the card presence check run once.
      if (!secureSessionReturned) {
        secureSessionReturned = true;
        externalListener().onInitializationComplete(cardReaderInfo);

        requestSystemPropertiesAndFirmwareManifest();

        cardReaderDispatch.get().checkCardPresence();
      }
    }

    @Override public void onSecureSessionInvalid() {
      super.onSecureSessionInvalid();
      externalListener().onSecureSessionInvalid(cardReaderInfo);
      // Invalid, denied and error results also request system info and the manifest, but they do
      // not complete initialization or check card presence.
      requestSystemPropertiesAndFirmwareManifest();
    }

    @Override public void onSecureSessionDenied(String title, String description,
        CrSecureSessionUxHint uxHint) {
      super.onSecureSessionDenied(title, description, uxHint);
      externalListener().onSecureSessionDenied(cardReaderInfo, title, description, uxHint);
      requestSystemPropertiesAndFirmwareManifest();
    }

    @Override public void onSecureSessionError(CrSecureSessionResult err) {
      super.onSecureSessionError(err);
      cardReaderListeners.getReaderEventLogger().logSecureSessionResult(cardReaderInfo, err);
      externalListener().onSecureSessionError(cardReaderInfo, err);
      requestSystemPropertiesAndFirmwareManifest();
    }

    void requestSystemPropertiesAndFirmwareManifest() {
      // Sends the system info request first, then the firmware manifest request.
      cardReaderDispatch.get().requestSystemInfo();
      cardReaderDispatch.get().requestFirmwareManifest();
    }

    @Override public void onChargeCycleCountReceived(int chargeCycleCount) {
      super.onChargeCycleCountReceived(chargeCycleCount);
    }

    @Override public void onCapabilitiesReceived(boolean isSupported, List<CrsCapability> caps) {
      super.onCapabilitiesReceived(isSupported, caps);
      cardReaderListeners.getReaderEventLogger().logSystemCapabilities(isSupported, caps);
    }

    @Override public void onCardPresenceChange(boolean present) {
      super.onCardPresenceChange(present);
      if (present) {
        //Don't update HW while card is inserted
        firmwareUpdater.pauseUpdates();
        externalListener().onCardInserted(cardReaderInfo);
      } else {
        if (cardReaderInfo.isCardPresenceRequired()) {
          firmwareUpdater.resumeUpdates();
        }
        externalListener().onCardRemoved(cardReaderInfo);
      }
    }

    @Override public void logEvent(ReaderEventLogger.FirmwareEventLog firmwareEvent) {
      cardReaderListeners.getReaderEventLogger().logEvent(cardReaderInfo, firmwareEvent);
    }

    /**
     * The manifest is always requested. The secure session and the core dump check run only when
     * no blocking firmware update is pending. Each pass through the non-blocking branch schedules
     * coreDumpRunner, and reset cancels it.
     */
    private void continuePostTamperInit() {
      cardReaderDispatch.get().requestFirmwareManifest();

      if (!cardReaderInfo.isFirmwareUpdateBlocking()) {
        if (!secureSessionRequested) {
          CardReaderInitializer.this.logEvent(cardReaderInfo, CardReaderEventName.INIT_SECURE_SESSION);
          secureSessionRequested = true;
          secureSessionAborted = false;
          cardReaderDispatch.get().initializeSecureSession();
          externalListener().initializingSecureSession(cardReaderInfo);
        } else {
          RemoteLog.w(
              new IllegalStateException(
                  "Why are you calling initializeSecureSession another time than once?"));
        }
        // Schedule a check for a previous core dump
        mainThread.executeDelayed(coreDumpRunner, CORE_DUMP_DELAY);
      }
    }
  }

  /**
   * Starts the core dump chain: onCoreDumpExists retrieves the dump, onCoreDumpReceived passes it
   * to the listener, and onCoreDumpDataSent erases it.
   */
  class CoreDumpRunner implements Runnable {
    @Override public void run() {
      logEvent(cardReaderInfo, CardReaderEventName.REQUEST_CORE_DUMP);
      cardReaderDispatch.get().requestCoreDump();
    }
  }
}
