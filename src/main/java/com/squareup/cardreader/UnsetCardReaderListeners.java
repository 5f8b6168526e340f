/*
 * Stands in for every card reader callback interface at once, so code that holds a listener can
 * hold this shared instance instead of null and call it without checks. It keeps no fields other
 * than the singleton, so calls share no state and their order does not matter. Each call either
 * returns at once, writes a debug line through Timber under the tag "UnsetCardReaderListeners", or
 * throws IllegalStateException back to the caller. The debug lines reach output only if a Timber
 * tree is planted, and none of them include the callback's arguments apart from the cardholder
 * name.
 */
package com.squareup.cardreader;

import com.squareup.CountryCode;
import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.ReconnectMode;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentLoyaltyResult;
import com.squareup.cardreader.lcr.CrPaymentNdefResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentVasProtocol;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.lcr.CrsTmnAudio;
import com.squareup.cardreader.lcr.CrsTmnMessage;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.dipper.events.AppleVasEvent;
import com.squareup.dipper.events.BleConnectionState;
import com.squareup.dipper.events.ReadNdefEvent;
import com.squareup.dipper.events.WriteNdefEvent;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.squarewave.EventDataListener;
import com.squareup.squarewave.gum.EventData;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.List;

import timber.log.Timber;

/**
 * Null object for the card reader listeners. Most callbacks do nothing, a few log a debug
 * message, and PIN and secure touch requests throw because nobody can handle them.
 */
public class UnsetCardReaderListeners implements EventDataListener,
        CardReaderDispatch.CardReaderListener, CardReaderDispatch.PaymentListener,
        CardReaderDispatch.NfcPaymentListener, CardReaderDispatch.CompletedPaymentListener,
        CardReaderDispatch.FirmwareUpdateListener, EmvListener,
        NfcListener, PaymentCompletionListener, FirmwareUpdater.Listener,
        LibraryLoadErrorListener, MagSwipeListener, CardReaderStatusListener,
        PinRequestListener, ReaderEventLogger, AppleVasListener, NdefListener,
        SecureTouchListener {

  /**
   * The one instance the class creates; with the constructor private, code elsewhere cannot make
   * another, so an identity comparison against this field can tell whether a real listener has
   * been set.
   */
  public static UnsetCardReaderListeners UNSET_LISTENER = new UnsetCardReaderListeners();

  /**
   * Private so UNSET_LISTENER stays the only instance; there is no state to initialize.
   */
  private UnsetCardReaderListeners() {}

  /**
   * Nothing is held, so destroy has nothing to release and may be called any number of times,
   * before or after initialize.
   */
  @Override public void destroy() {
  }

  /**
   * No setup is needed; calling any other method without first calling initialize behaves the
   * same.
   */
  @Override public void initialize() {
  }

  /**
   * From here through logCoreDumpResult every logger method drops its arguments, so reader errors,
   * tamper results, BLE state changes and firmware details reported while this object is set are
   * not recorded anywhere.
   */
  @Override public void logReaderError(CardReaderInfo cardReaderInfo, CrsReaderError crsReaderError) {
  }

  @Override public void logPaymentFeatureEvent(ReaderEventLogger.PaymentFeatureEvent event) {
  }

  @Override
  public void logEvent(CardReaderInfo cardReader, ReaderEventLogger.CardReaderEvent event) {
  }

  @Override public void logEvent(ReaderEventLogger.FirmwareEventLog event) {
  }

  @Override public void logEvent(CardReaderInfo cardReader, FirmwareEventLog event) {
  }

  @Override public void logEvent(int key, CardReaderInfo cardReader, CardReaderEvent event) {
  }

  /**
   * The tamperData array is neither read nor kept, so the caller may reuse or clear it right after
   * the call.
   */
  @Override public void logTamperData(int key, CardReaderInfo cardReader, byte[] tamperData) {
  }

  @Override
  public void logTamperResult(int key, CardReaderInfo cardReader, CrTamperStatus tamperStatus) {
  }

  @Override public void initializingSecureSession(CardReaderInfo cardReader) {
  }

  @Override public void logSecureSessionResult(CardReaderInfo cardReader, CrSecureSessionResult secureSessionResult) {

  }

  @Override public void logSecureSessionRevoked(CardReaderInfo cardReader, String title,
      String description, CrSecureSessionUxHint uxHint) {
  }

  @Override public void logAudioEvent(EventStreamEvent eventStreamEvent) {
  }

  @Override public void logTmsCountryCode(CardReaderInfo cardReader,
      CountryCode responseCountryCode, CountryCode defaultCountryCode) {
  }

  @Override public void logSystemCapabilities(boolean capabilitiesSupported, List<CrsCapability> crsCapabilities) {

  }

  /**
   * Serial numbers and connection objects passed here are not retained.
   */
  @Override public void logSerialNumberReceived(WirelessConnection connection,
      String serialNumber) {
  }

  @Override public void logBleConnectionStateChange(CardReaderId cardReaderId,
      WirelessConnection connection, BleConnectionState oldState,
      BleConnectionState newState, String addtionalContext) {
  }

  @Override
  public void logBleConnectionEnqueued(WirelessConnection connection, BleConnectType connectType) {
  }

  @Override public void logBleDisconnectedEvent(CardReaderId cardReaderId,
      WirelessConnection connection, ConnectionState.Disconnected disconnected,
      boolean disconnectCalled, ReconnectMode reconnectMode) {
  }

  @Override public void logBleReaderForceUnpaired(WirelessConnection connection) {
  }

  @Override public void logBluetoothStatusChanged(String status, boolean bleSupported,
      boolean bleScanning) {
  }

  @Override public void logCommsVersionAcquired(CardReaderInfo cardReader,
      CrCommsVersionResult result, AssetUpdateRequest.CommsProtocolVersion lcrVersion,
      AssetUpdateRequest.CommsProtocolVersion readerVersion) {
  }

  @Override public void logCommsRateUpdated(CardReaderInfo cardReader) {
  }

  @Override public void logBatteryInfo(int battery, CardReaderInfo cardReaderInfo) {
  }

  @Override public void logFirmwareAssetVersionInfo(CardReaderInfo cardReaderInfo) {
  }

  @Override public void logCirqueTamperStatus(CardReaderInfo cardReaderInfo,
      CardData.ReaderType readerType, int cirqueSystemTamperStatus) {
  }

  @Override public void logCoreDumpResult(CardReaderInfo cardReaderInfo, boolean success) {
  }

  /**
   * Reader lifecycle and status callbacks from here on return without storing the reader info,
   * battery level or capability list, so any state they report is lost rather than queued for a
   * listener set later.
   */
  @Override public void onInitializationComplete(CardReaderInfo cardReader) {
  }

  @Override public void onReaderReady(CrCardreaderType lcrReaderType) {
  }

  @Override public void onReaderReady() {
  }

  @Override public void onInitFirmwareUpdateRequired(CardReaderInfo cardReader) {
  }

  @Override public void onInitRegisterUpdateRequired(CardReaderInfo cardReader) {
  }

  @Override public void onCardReaderBackendInitialized(CardReader cardReader) {
  }

  @Override public void onCardReaderBackendInitialized() {
  }

  @Override public void onDeviceUnsupported(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onBatteryDead(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onBatteryUpdate(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onPowerStatus(CardReaderBatteryInfo cardReaderBatteryInfo) {
  }

  /**
   * Reader errors end here silently; they are neither logged nor rethrown.
   */
  @Override public void onReaderError(CardReader cardReader, CrsReaderError crsReaderError) {
  }

  @Override public void onReaderError(CrsReaderError crsReaderError) {
  }

  @Override public void onCapabilitiesReceived(boolean capabilitiesSupported,
      List<CrsCapability> capabilityList) {
  }

  /**
   * A library load failure reported here produces no output of any kind.
   */
  @Override public void onLibrariesFailedToLoad() {
  }

  @Override public void onFullCommsEstablished(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onAudioRequest(CrsTmnAudio crsTmnAudio) {
  }

  @Override public void onDisplayRequest(CrsTmnMessage crsTmnMessage, String amount,
      String balance) {
  }

  /**
   * The TMN data and write-complete buffers are dropped without being sent anywhere.
   */
  @Override public void onTmnDataToTmn(String data, byte[] writeCompleteData) {
  }

  @Override public void onTmnWriteNotify(int durationMs, int count, byte[] readCompleteData) {
  }

  @Override
  public void onTmnTransactionComplete(TmnTransactionResult result, PaymentTimings timings) {
  }

  @Override public void onFirmwareVersionReceived(String fullVersionName) {
  }

  /**
   * Core dump bytes and their device identification are discarded; nothing here forwards or stores
   * them.
   */
  @Override public void onCoreDump(CardReader cardReader, byte[] deviceIdentification,
      byte[] coreDump) {
  }

  @Override public void onCoreDumpProgress(int totalBytes, int bytesSent, int segmentSent) {
  }

  @Override public void onCoreDumpExists(boolean exists) {
  }

  @Override public void onCoreDumpReceived(byte[] deviceIdentification, byte[] coreDump) {
  }

  @Override public void onCoreDumpErased() {
  }

  @Override public void onCoreDumpTriggered(boolean status) {
  }

  @Override public void onChargeCycleCountReceived(int chargeCycleCount) {
  }

  @Override public void onHardwareSerialNumberReceived(String hardwareSerialNumber) {
  }

  @Override
  public void onTamperData(CardReader cardReader, byte[] tamperData) {
  }

  @Override public void onTamperData(byte[] tamperData) {
  }

  @Override public void onTamperStatus(CrTamperStatus tamperStatus) {
  }

  /**
   * The version info array is not read, so a null or empty array is accepted the same as a full
   * one.
   */
  @Override public void onVersionInfo(FirmwareAssetVersionInfo[] firmwareAssetVersionInfos) {
  }

  @Override public void onManifestReceived(byte[] manifest, boolean deviceOrCoproStage,
      AssetUpdateRequest.CommsProtocolVersion lcrVersion) {
  }

  /**
   * Nothing is sent: the manifest and protocol version are dropped and the method returns
   * normally, so the caller sees no error.
   */
  @Override public void sendFirmwareManifestToServer(CardReader cardReader, byte[] manifest,
      AssetUpdateRequest.CommsProtocolVersion version) {
  }

  /**
   * The secure session message is dropped the same way, with no error back to the caller.
   */
  @Override
  public void sendSecureSessionMessageToServer(CardReader cardReader, byte[] message) {
  }

  @Override public void onCommsRateUpdated(ReaderEventLogger.CommsRate commsRate) {
  }

  @Override
  public void onCommsVersionAcquired(CrCommsVersionResult result,
      AssetUpdateRequest.CommsProtocolVersion lcrVersion,
      AssetUpdateRequest.CommsProtocolVersion readerVersion) {
  }

  /**
   * Only this debug line records the approval; the transaction id, standard message, forceSave
   * flag and timings are not part of it, so the log cannot show which payment was approved.
   */
  @Override
  public void onSmartPaymentApproved(final CardReaderInfo cardReaderInfo,
      byte[] unencryptedTransactionId, final CrPaymentStandardMessage standardMessage,
      boolean forceSave, PaymentTimings paymentTimings) {
    Timber.tag("UnsetCardReaderListeners")
          .d("Payment approved, but no active listener is set!");
  }

  @Override
  public void onSmartPaymentReversed(final CardReaderInfo cardReaderInfo,
      byte[] transactionId, final CrPaymentStandardMessage standardMessage,
      PaymentTimings timings) {
    Timber.tag("UnsetCardReaderListeners").d("Payment reversed, but no active listener is set!");
  }

  @Override
  public void onSmartPaymentDeclined(final CardReaderInfo cardReaderInfo,
      byte[] transactionId, final CrPaymentStandardMessage standardMessage,
      PaymentTimings paymentTimings) {
    Timber.tag("UnsetCardReaderListeners").d("Payment declined, but no active listener is set!");
  }

  /**
   * The log text says canceled for this terminated callback, which is the word to search for when
   * tracing terminations.
   */
  @Override
  public void onSmartPaymentTerminated(final CardReaderInfo cardReaderInfo,
      final CrPaymentStandardMessage standardMessage, PaymentTimings timings) {
    Timber.tag("UnsetCardReaderListeners").d("Payment canceled, but no active listener is set!");
  }

  /**
   * Unlike the smart payment callbacks above, these four onPayment callbacks log nothing, so an
   * approval, reversal, decline or termination reported through them leaves no trace.
   */
  @Override
  public void onPaymentApproved(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
      CrPaymentStandardMessage standardMessage, boolean approvedOffline,
      PaymentTimings paymentTimings) {
  }

  @Override
  public void onPaymentReversed(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
      CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
  }

  @Override
  public void onPaymentDeclined(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
      CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
  }

  @Override
  public void onPaymentTerminated(CardReaderInfo cardReaderInfo,
      CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
  }

  @Override public void onPaymentNfcTimedOut(PaymentTimings paymentTimings) {
  }

  /**
   * Firmware update outcomes and pctComplete values are ignored; a progress of 0 is treated no
   * differently from 100.
   */
  @Override public void onFirmwareUpdateSuccess() {
  }

  @Override
  public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
      List<FirmwareUpdater.AssetDescriptor> updatingFirmwareAssets) {
  }

  @Override
  public void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo,
      FirmwareUpdater.AssetDescriptor ppaPackage, int pctComplete) {
  }

  @Override
  public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo) {
  }

  @Override
  public void onFirmwareUpdateAssetSuccess(CardReaderInfo cardReaderInfo,
      FirmwareUpdater.AssetDescriptor ppaPackage) {
  }

  @Override
  public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo,
      CrsFirmwareUpdateResult updateResult) {
  }

  @Override public void onFirmwareUpdateProgress(int pctComplete) {
  }

  @Override public void onFirmwareUpdateError(CrsFirmwareUpdateResult updateResult) {
  }

  /**
   * Card insertion and removal are not tracked, so no card presence state builds up here.
   */
  @Override public void onCardInserted(CardReaderInfo cardReader) {
  }

  @Override public void onCardRemoved(CardReaderInfo cardReader) {
  }

  @Override public void onCardError() {
  }

  @Override public void onListApplications(EmvApplication[] applications) {
  }

  /**
   * No authorization goes out; methodData and cardInfo are dropped whether isEmv is true or false.
   */
  @Override
  public void sendAuthorization(byte[] methodData, boolean isEmv, CardInfo cardInfo) {
  }

  @Override
  public void onPostAuthEvent() {
  }

  /**
   * Of the two onMagSwipeSuccess overloads, only this one without a CardReaderInfo logs; the other
   * returns silently.
   */
  @Override public void onMagSwipeSuccess(SwipeEvents.SuccessfulSwipe successfulSwipe) {
    Timber.tag("UnsetCardReaderListeners")
        .d("Magswipe success, but no active listener is set!");
  }

  @Override public void onMagSwipeSuccess(CardReaderInfo cardReader,
      SwipeEvents.SuccessfulSwipe swipe) {
  }

  /**
   * Passthrough and failed swipes are dropped without logging.
   */
  @Override public void onMagSwipePassthrough(SwipeEvents.SuccessfulSwipe swipe) {
  }

  @Override public void onMagSwipePassthrough(CardReaderInfo cardReader,
      SwipeEvents.SuccessfulSwipe swipe) {
  }

  @Override public void onMagSwipeFailed(SwipeEvents.FailedSwipe failedSwipe) {
  }

  @Override public void onCardRemovedDuringPayment() {
  }

  @Override public void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReader,
      SwipeEvents.SuccessfulSwipe swipe) {
  }

  @Override public void onPaymentContinuingDueToSwipe() {
  }

  /**
   * cardInfo.getName() is evaluated before the Timber call, so a null cardInfo throws
   * NullPointerException here, while a null name is formatted into the message as the text null; a
   * real name ends up in the debug log.
   */
  @Override
  public void onCardholderNameReceived(CardInfo cardInfo) {
    Timber.tag("UnsetCardReaderListeners").d(
        "Got a cardholder name (\"%s\"), but no active listener is set!", cardInfo.getName());
  }

  @Override public void onMagSwipeFailed(CardReaderInfo cardReader, SwipeEvents.FailedSwipe swipe) {
  }

  @Override public void onMagswipeFallbackSuccess(
      CardTender.Card.ChipCardFallbackIndicator fallbackIndicator,
      SwipeEvents.SuccessfulSwipe swipe, CrPaymentStandardMessage standardMessage) {
  }

  @Override public void onMagFallbackSwipeSuccess(
      CardTender.Card.ChipCardFallbackIndicator fallbackIndicator,
      SwipeEvents.SuccessfulSwipe swipe) {
  }

  @Override
  public void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe swipe) {
  }

  @Override
  public void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator fallbackIndicator) {
  }

  @Override
  public void onCardPresenceChange(boolean isCardPresent) {
  }

  /**
   * Accessibility, signature and country code prompts are ignored.
   */
  @Override public void onPinAccessibilityInstructionsDisplayed() {
  }

  @Override public void onPinAccessibilityInstructionsDismissed() {
  }

  @Override public void onSigRequested() {
  }

  @Override public void onTmsCountryCode(CardReaderInfo cardReader) {
  }

  @Override public void onTmsCountryCode(String countryCode) {
  }

  @Override public void onRequestTapCard(CardReaderInfo cardReader) {
  }

  @Override public void onRequestTapCard() {
  }

  /**
   * Secure session outcomes, including denials with their localized title and description, are
   * neither shown nor stored.
   */
  @Override public void onSecureSessionAborted(CardReaderInfo cardReader,
      CardReader.AbortSecureSessionReason reason) {
  }

  @Override
  public void onSecureSessionError(final CardReaderInfo cardReader,
      CrSecureSessionResult secureSessionResult) {
  }

  @Override public void onSecureSessionError(CrSecureSessionResult secureSessionResult) {
  }

  @Override
  public void onSecureSessionDenied(CardReaderInfo cardReader, String localizedTitle,
      String localizedDescription, CrSecureSessionUxHint uxHint) {
  }

  @Override public void onSecureSessionDenied(String localizedTitle, String localizedDescription,
      CrSecureSessionUxHint uxHint) {
  }

  @Override public void onSecureSessionInvalid(CardReaderInfo cardReader) {
  }

  @Override public void onSecureSessionInvalid() {
  }

  @Override public void onSecureSessionValid(CardReaderInfo cardReader) {
  }

  @Override public void onSecureSessionValid() {
  }

  /**
   * The outgoing secure session message is dropped and no error is raised.
   */
  @Override public void onSecureSessionSendToServer(byte[] message) {
  }

  @Override public void onUseChipCard(CardReaderInfo cardReader) {
  }

  @Override public void onUseChipCard() {
  }

  @Override public void onNfcInterfaceUnavailable(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcInterfaceUnavailable() {
  }

  /**
   * Event data arriving through the EventDataListener side is discarded.
   */
  @Override
  public void onReceiveEventData(EventData eventData) {
  }

  /**
   * NFC prompts from here down, such as try another card or present card again, reach no one, so
   * no instruction is shown for them.
   */
  @Override public void onNfcTimedOut(CardReaderInfo cardReaderInfo, PaymentTimings timings) {
  }

  @Override public void onNfcAuthorizationRequestReceived(CardReaderInfo cardReaderInfo,
      byte[] authData, CardInfo cardInfo) {
  }

  @Override public void onNfcTryAnotherCard(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcTryAnotherCard() {
  }

  @Override public void onNfcLimitExceededTryAnotherCard(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcLimitExceededTryAnotherCard() {
  }

  @Override public void onNfcLimitExceededInsertCard(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcLimitExceededInsertCard() {
  }

  @Override public void onNfcCollisionDetected(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcCollision() {
  }

  @Override public void onNfcPresentCardAgain(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcPresentCardAgain() {
  }

  @Override public void onNfcActionRequired(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcActionRequired() {
  }

  @Override public void onNfcSeePaymentDeviceForInstructions() {
  }

  @Override public void onNfcUnlockDevice(CardReaderInfo cardReaderInfo) {
  }

  @Override
  public void onNfcUnlockPaymentDevice() {
  }

  @Override public void onIssuerRequestedPresentCardAgain(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onIssuerRequestedPresentCardAgain() {
  }

  /**
   * This overload with a CardReaderInfo returns without action, unlike the single-argument
   * overload below, which throws.
   */
  @Override public void onHardwarePinRequested(CardReaderInfo cardReaderInfo,
      SecureTouchPinRequestData requestData) {
  }

  /**
   * The IllegalStateException propagates to the code that dispatched the request; a caller that
   * does not catch it sees the PIN request end in that exception.
   */
  @Override public void onHardwarePinRequested(SecureTouchPinRequestData requestData) {
    throw new IllegalStateException("Hardware Pin requested with unset listener");
  }

  /**
   * Both software PIN overloads throw, each with its own message, so the message text shows which
   * overload was reached.
   */
  @Override public void onSoftwarePinRequested(final CardReaderInfo cardReader, PinRequestData pinRequestData) {
    throw new IllegalStateException("Pin request listener not set. (Townsend)");
  }

  @Override public void onSoftwarePinRequested(PinRequestData pinRequestData) {
    throw new IllegalStateException("Software Pin requested with unset listener");
  }

  /**
   * Audio reader connection failures produce no output.
   */
  @Override public void onAudioReaderFailedToConnect(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onAudioReaderFailedToConnect() {
  }

  @Override public void onUseChipCardDuringFallback() {
  }

  /**
   * NDEF read and write results are dropped, whether they arrive as an event or as a raw result.
   */
  @Override public void onReadNdefComplete(NdefCard card, CrPaymentNdefResult ndefResult) {
  }

  @Override public void onReadNdefComplete(ReadNdefEvent event) {
  }

  @Override public void onWriteNdefComplete(CrPaymentNdefResult cardWriteMiniResult) {
  }

  @Override public void onWriteNdefComplete(WriteNdefEvent event) {
  }

  /**
   * The audioVisualId is not logged, so the line shows that a request arrived but not which one.
   */
  @Override public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
    Timber.tag("UnsetCardReaderListeners")
        .d("onAudioVisualRequest request came, but no active listener is set!");
  }

  /**
   * With a void return and no further call, no account type is chosen from accountTypes here.
   */
  @Override
  public void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes, List<String> languagePrefs, String applicationId) {
  }

  /**
   * The encrypted card data is dropped without any contactless authorization being sent.
   */
  @Override
  public void sendContactlessAuthorization(byte[] encryptedCardData, CardInfo cardInfo) {
  }

  /**
   * VAS responses, including merchantId and loyalty status, are discarded regardless of
   * supportsMultiVas.
   */
  @Override public void onAppleVasResponse(AppleVasEvent appleVasEvent) {
  }

  @Override public void onVasResponse(byte[] vasResponse, byte[] merchantId, CrPaymentVasProtocol protocol,
      CrPaymentLoyaltyResult status, boolean supportsMultiVas) {
  }

  /**
   * TMN payment data is dropped without any authorization being sent.
   */
  @Override
  public void sendTmnAuthorization(byte[] paymentData) {
  }

  /**
   * Every secure touch pin pad event throws, so a secure touch flow that reaches this object ends
   * in IllegalStateException at the caller.
   */
  @Override
  public void onSecureTouchPinPadEvent(SecureTouchFeatureEvent secureTouchFeatureEvent) {
    throw new IllegalStateException("Secure Touch event, but nobody is listening!");
  }

  /**
   * Enabling and disabling secure touch both throw in the same way.
   */
  @Override
  public void onSecureTouchEnabled() {
    throw new IllegalStateException("onSecureTouchEnabled, but nobody is listening!");
  }

  @Override
  public void onSecureTouchDisabled() {
    throw new IllegalStateException("onSecureTouchDisabled, but nobody is listening!");
  }

  /**
   * Cancellation is the one secure touch callback that returns quietly instead of throwing.
   */
  @Override
  public void onSecureTouchCanceled() {
  }
}
