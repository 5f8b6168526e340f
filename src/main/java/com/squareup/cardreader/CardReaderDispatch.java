package com.squareup.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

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
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations that can be requested of a card reader backend.
 *
 * @deprecated Do not keep adding things to this interface.
 */
@SuppressWarnings("DeprecatedIsStillUsed")
@Deprecated public interface CardReaderDispatch {

  /**
   * Callbacks for firmware update.
   */
  interface FirmwareUpdateListener {
    /**
     * Invoked with the firmware asset versions reported for this reader.
     */
    void onVersionInfo(FirmwareAssetVersionInfo[] assetVersions);

    /**
     * Invoked when a country code is received for this reader.
     */
    void onTmsCountryCode(String countryCode);

    /**
     * Invoked when a manifest is received.
     */
    void onManifestReceived(
        byte[] manifest, boolean isFullManifest,
        AssetUpdateRequest.CommsProtocolVersion currentVersion);

    /**
     * Invoked periodically during a firmware update.
     */
    void onFirmwareUpdateProgress(int progress);

    /**
     * Invoked when a firmware update completes successfully.
     */
    void onFirmwareUpdateSuccess();

    /**
     * Invoked when something goes wrong during a firmware update.
     */
    void onFirmwareUpdateError(CrsFirmwareUpdateResult result);
  }

  /**
   * Text for a reader user-interaction prompt: an optional title plus ordered lines. writeToParcel
   * and CREATOR must read and write the fields in the same order: title first, then lines.
   */
  class UserInteractionMessage implements Parcelable {

    /**
     * Adds the lines in array order, then sets the title. A null array throws NullPointerException
     * in the loop. An empty array gives a message with no lines.
     */
    public static UserInteractionMessage buildMessage(String header, String[] messageLines) {
      return addLines(messageLines).title(header).build();
    }

    /**
     * Same as the two-argument form, but the title stays null.
     */
    public static UserInteractionMessage buildMessage(String[] messageLines) {
      return addLines(messageLines).build();
    }

    public final String title;
    public final List<String> lines;

    private UserInteractionMessage(String title, List<String> lines) {
      this.title = title;
      this.lines = lines;
    }

    /**
     * Title may be null, so it is compared null-safely. Lines are compared by content, which means
     * the same strings in the same order.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      UserInteractionMessage message = (UserInteractionMessage) o;

      if (title != null ? !title.equals(message.title) : message.title != null) return false;
      return lines.equals(message.lines);

    }

    /**
     * Must stay consistent with equals. A null title counts as 0, so a title-less message hashes
     * to 31 * 0 + lines.hashCode().
     */
    @Override public int hashCode() {
      int result = title != null ? title.hashCode() : 0;
      result = 31 * result + lines.hashCode();
      return result;
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeStringList(lines);
    }

    /**
     * Null entries in the array are added as they are. List equality and hashing handle them.
     */
    private static UserInteractionMessage.Builder addLines(String[] messageLines) {
      UserInteractionMessage.Builder builder =
          new UserInteractionMessage.Builder();
      for (String line : messageLines) {
        builder.addLine(line);
      }
      return builder;
    }

    public static final Creator<UserInteractionMessage> CREATOR = new Creator<UserInteractionMessage>() {
      @Override
      public UserInteractionMessage createFromParcel(Parcel source) {
        // Reads in the same order writeToParcel wrote: the title string, then the string list.
        String title = source.readString();
        List<String> lines = source.createStringArrayList();
        return new UserInteractionMessage(title, lines);
      }

      @Override
      public UserInteractionMessage[] newArray(int size) {
        return new UserInteractionMessage[size];
      }
    };

    /**
     * Builder is not thread-safe. The title defaults to null and lines to an empty list.
     */
    public static class Builder {
      private String title;
      private List<String> lines = new ArrayList<>();

      public UserInteractionMessage.Builder title(String title) {
        this.title = title;
        return this;
      }

      public UserInteractionMessage.Builder addLine(String line) {
        lines.add(line);
        return this;
      }

      /**
       * The message receives this builder's own list, not a copy. Lines added after build()
       * therefore also appear in messages already built, so use each builder for one message only.
       */
      public UserInteractionMessage build() {
        return new UserInteractionMessage(this.title, this.lines);
      }
    }
  }

  /**
   * Initializes the card reader.
   */
  void initializeCardReader();

  void initializeFeatures(int mcc, int currencyCode);

  /**
   * Reinitializes the secure session.
   */
  void reinitializeSecureSession();

  /**
   * Initializes the secure session.
   */
  void initializeSecureSession();

  /**
   * Passes through the response byte buffer from the payment server to the reader. This will
   * always send it as secure session message.
   */
  void processSecureSessionMessageFromServer(byte[] serverData);

  /**
   * Notifies the backend that the server failed to respond
   */
  void notifySecureSessionServerError();

  /**
   * Sends a power-up hint to the reader.
   */
  void sendReaderPowerupHint(int readerPowerupHint);

  /**
   * Sends TMN sdk response data to be passed through to the reader
   *
   * @param sdkResponse The response bytes from the sdk
   */
  void sendTmnDataToReader(byte[] sdkResponse);

  /** Cancels the active payment. */
  void cancelPayment();

  /**
   * Starts a payment interaction on the reader.
   */
  void startPaymentInteraction(PaymentInteraction paymentInteraction);

  /**
   * The power and diagnostic requests below take no arguments. Any results come back
   * asynchronously through the listener interfaces.
   */
  void powerOn();

  void powerOff();

  void requestSystemInfo();

  void requestFirmwareManifest();

  void requestPowerStatus();

  void reset();

  void identify();

  void checkCardPresence();

  void selectApplication(EmvApplication application);

  void selectAccountType(CrPaymentAccountType accountType);

  /**
   * timeoutMs is passed through unchanged to the backend.
   */
  void getCardInfo(long timeoutMs);

  /**
   * Payment-time callbacks from the backend. Card-data callbacks carry raw reader bytes to
   * forward, not parsed values.
   */
  interface PaymentListener {
    /**
     * Fired when a TMN transaction completes.
     */
    void onTmnTransactionComplete(com.squareup.cardreader.lcr.TmnTransactionResult result,
        PaymentTimings paymentTimings);

    /**
     * Invoked when the card returns a list of applications to choose from to complete a CHIP
     * transaction.
     */
    void onListApplications(EmvApplication[] applications);

    /**
     * Fires when the magnetic credit card reader detects a swipe event.
     */
    void onMagSwipeSuccess(SwipeEvents.SuccessfulSwipe swipe);

    /**
     * Fires when the reader requests that a message be displayed.
     */
    void onDisplayRequest(
        CrsTmnMessage messageId, String messageText, String requestId
    );

    /**
     * Fires when the reader has TMN data to pass on to the TMN server.
     */
    void onTmnDataToTmn(String transactionId, byte[] data);

    /**
     * Fires when a TMN write notification is received from the reader.
     *
     * @param data notification data
     */
    void onTmnWriteNotify(int requestId, int requestIdCallback, byte[] data);

    /**
     * Fired when the reader sends an authorization that should be sent to the server.
     *
     * @param authResponse the chip data supplied by the reader.
     * @param isSwipePassthrough true if the swipe data collected is swipe passthrough data,
     * otherwise false.
     */
    void sendAuthorization(byte[] authResponse, boolean isSwipePassthrough, CardInfo cardInfo);

    /**
     * @param authData contactless EMV chip data.
     */
    void sendContactlessAuthorization(byte[] authData, CardInfo cardInfo);

    /**
     * Sends an authorization request for a TMN transaction.
     */
    void sendTmnAuthorization(byte[] data);

    /**
     * @param vasOnly Whether or not VAS-only (i.e. wallet) behavior was performed
     */
    void onVasResponse(byte[] vasResponse, byte[] sdkResponse, CrPaymentVasProtocol protocol,
        CrPaymentLoyaltyResult loyaltyResult, boolean vasOnly);

    /**
     * Fired when the system is prompting the user to swipe, in order to fall back to mag stripe.
     */
    void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator fallbackIndicator);

    /**
     * Fires when a successful swipe is passed through.
     */
    void onMagSwipePassthrough(SwipeEvents.SuccessfulSwipe swipe);

    /**
     * Fires when the card reader detects a failed magnetic swipe.
     */
    void onMagSwipeFailed(SwipeEvents.FailedSwipe failedSwipe);

    /**
     * A swipe that succeeded after chip fallback was prompted. It carries the same fallback
     * indicator as onSwipeForFallback.
     */
    void onMagswipeFallbackSuccess(
        CardTender.Card.ChipCardFallbackIndicator fallbackIndicator, SwipeEvents.SuccessfulSwipe swipe,
        CrPaymentStandardMessage termId);

    /**
     * Fired if the user's card is removed before the payment completes.
     */
    void onCardRemovedDuringPayment();

    /**
     * Fired when the cardholder name is received.
     */
    void onCardholderNameReceived(CardInfo cardInfo);

    /**
     * Prompts the user to insert a card.
     */
    void onUseChipCard();

    /**
     * Fires when there is a card error.
     */
    void onCardError();

    /**
     * Fired when an NDEF write completes.
     */
    void onWriteNdefComplete(CrPaymentNdefResult result);

    /**
     * Fired when an NDEF read completes.
     */
    void onReadNdefComplete(NdefCard ndefCard, CrPaymentNdefResult result);

    /**
     * Fired when the reader asks for a signature.
     */
    void onSigRequested();

    /**
     * Fired to notify listeners that they should prompt for a PIN.
     */
    void onSoftwarePinRequested(PinRequestData pinRequest);

    /**
     * Called when an available account to use for this payment is ambiguous, and needs to be
     * picked by the customer.
     *
     * @param accountTypes List of potential accounts
     * @param labels List of user visible labels for display
     */
    void onAccountSelectionRequired(
        List<CrPaymentAccountType> accountTypes, List<String> labels, String textClient
    );

    /**
     * Fired when the payment continues because of a swipe.
     */
    void onPaymentContinuingDueToSwipe();

    /**
     * PIN entry on the secure touch hardware pad, in contrast to onSoftwarePinRequested, which
     * uses PinRequestData.
     */
    void onHardwarePinRequested(SecureTouchPinRequestData pinRequest);

    /**
     * Fired when secure touch is disabled.
     */
    void onSecureTouchDisabled();

    /**
     * Fired when secure touch is enabled.
     */
    void onSecureTouchEnabled();

    /**
     * Called when an event occurs on the secure touch PIN pad
     */
    void onSecureTouchPinPadEvent(SecureTouchFeatureEvent event);

    /**
     * The reader asks for an audio cue of the given type.
     */
    void onAudioRequest(CrsTmnAudio emvAudioType);

    /**
     * The reader asks for an audio/visual indication, identified by smartLedId.
     */
    void onAudioVisualRequest(CrAudioVisualId smartLedId);
  }

  /**
   * Software PIN entry controls, used after onSoftwarePinRequested: digits are entered one at a
   * time, then the block is submitted, bypassed or reset.
   */
  void submitPinBlock();

  void onPinDigitEntered(int digit);

  void onPinBypass();

  void onPinPadReset();

  /**
   * Core dump and tamper operations follow. Their results arrive through the CardReaderListener
   * core dump and tamper callbacks.
   */
  void requestTamperData();

  void requestTamperStatus();

  void requestCoreDump();

  void retrieveCoreDump();

  void triggerCoreDump();

  void eraseCoreDump();

  void clearFlaggedTamperStatus();

  void onSecureTouchApplicationEvent(
      SecureTouchApplicationEvent applicationEvent
  );

  /**
   * Firmware progress and result are reported through FirmwareUpdateListener.
   */
  void updateFirmware(Asset firmwareAsset);

  void pauseFirmwareUpdate();

  /** Cancels the in-progress TMN request. */
  void cancelTmnRequest();

  /**
   * arpc is the issuer response passed to the reader. The completed-payment callbacks also report
   * an arpc.
   */
  void processARPC(byte[] arpc);

  void enableSwipePassthrough(boolean enable);

  void startVasOnly(byte[] vasRequestData);

  void startWriteNdef(NdefCard ndefCard, boolean lockCard);

  /** Starts a TMN Miryo transaction. */
  void startTmnMiryo(byte[] requestData, String requestId);

  void startReadNdef(NdefApplicationType type, byte[] requestData);

  /**
   * Allows the application to notify the card reader of certain behavioral flags.
   */
  void setReaderFeatureFlags(ReaderProtos.ReaderFeatureFlags readerFeatureFlags);

  /**
   * Confirms receipt of TMN_WriteNotify
   */
  void ackTmnWriteNotify();

  /**
   * NFC-specific prompts. Each tells the UI what the customer should do next on a contactless
   * attempt.
   */
  interface NfcPaymentListener {
    void onNfcCollision();

    void onNfcLimitExceededTryAnotherCard();

    void onNfcTryAnotherCard();

    void onNfcPresentCardAgain();

    void onIssuerRequestedPresentCardAgain();

    void onNfcLimitExceededInsertCard();

    /** User should unlock their phone before continuing */
    void onNfcUnlockPaymentDevice();

    /** The customer should check their payment device for instructions. */
    void onNfcSeePaymentDeviceForInstructions();

    /** An action by the customer is required before continuing. */
    void onNfcActionRequired();

    void onNfcInterfaceUnavailable();

    void onRequestTapCard();

    /**
     * Fires when the NFC payment times out.
     */
    void onPaymentNfcTimedOut(PaymentTimings paymentTimings);
  }

  /**
   * Final outcome callbacks for a chip or contactless payment. Only approval reports
   * isV23FallbackSwipe, and termination carries no arpc.
   */
  interface CompletedPaymentListener {
    void onSmartPaymentApproved(
        CardReaderInfo cardReaderInfo, byte[] arpc, CrPaymentStandardMessage whichNoTermId,
        boolean isV23FallbackSwipe, PaymentTimings timings);

    void onSmartPaymentReversed(
        CardReaderInfo cardReaderInfo, byte[] arpc, CrPaymentStandardMessage whichNoTermId,
        PaymentTimings timings);

    void onSmartPaymentDeclined(
        CardReaderInfo cardReaderInfo, byte[] arpc, CrPaymentStandardMessage whichNoTermId,
        PaymentTimings timings);

    void onSmartPaymentTerminated(
        CardReaderInfo cardReaderInfo, CrPaymentStandardMessage whichNoTermId,
        PaymentTimings timings);
  }

  /**
   * Reader lifecycle, diagnostics and secure session callbacks.
   */
  interface CardReaderListener {
    /**
     * When the reader has a battery, this reports an estimate of the battery level.
     */
    void onPowerStatus(CardReaderBatteryInfo readerBatteryInfo);

    /**
     * Reports the current capabilities of the card reader.
     */
    void onCapabilitiesReceived(boolean verboseLoggingEnabled, List<CrsCapability> capabilities);

    /**
     * Invoked when the card reader backend has been initialized.
     */
    void onCardReaderBackendInitialized();

    /**
     * Invoked with the firmware asset versions reported for this reader.
     */
    void onVersionInfo(FirmwareAssetVersionInfo[] assetVersions);

    /**
     * Invoked when a country code is received for this reader.
     */
    void onTmsCountryCode(String countryCode);

    /**
     * Invoked when a core dump has been received from the reader.
     */
    void onCoreDumpReceived(byte[] coreDumpInfo, byte[] header);

    /**
     * Invoked when the core dump on the reader has been erased.
     */
    void onCoreDumpErased();

    /**
     * Invoked with whether a core dump exists on the reader.
     */
    void onCoreDumpExists(boolean exists);

    /**
     * Invoked as a core dump is retrieved from the reader.
     */
    void onCoreDumpProgress(int blockSize, int totalSize, int percentageComplete);

    /**
     * Reports whether a requested core dump was actually triggered on the reader.
     */
    void onCoreDumpTriggered(boolean triggered);

    /**
     * Invoked when the hardware returns a tamper status.
     */
    void onTamperStatus(CrTamperStatus tamperStatus);

    /**
     * Invoked when the hardware returns tamper data.
     */
    void onTamperData(byte[] tamperData);

    /**
     * Invoked when the hardware returns the serial number.
     */
    void onHardwareSerialNumberReceived(String serialNumber);

    /**
     * Invoked when the hardware returns the firmware version.
     */
    void onFirmwareVersionReceived(String firmwareVersion);

    /**
     * Invoked when the hardware responds to an initialize call with
     * the number of times the reader's battery has been completely
     * charged and discharged.
     */
    void onChargeCycleCountReceived(int chargeCycleCount);

    /**
     * Invoked when the reader reports its comms protocol version(s) to the backend.
     */
    void onCommsVersionAcquired(
        CrCommsVersionResult result,
        AssetUpdateRequest.CommsProtocolVersion currentVersion,
        AssetUpdateRequest.CommsProtocolVersion reportedVersion);

    /**
     * Invoked when the reader reports an error.
     */
    void onReaderError(CrsReaderError cardReaderError);

    /**
     * The reader-supplied comms rate data
     */
    void onCommsRateUpdated(ReaderEventLogger.CommsRate commsRate);

    /**
     * Invoked when the reader is ready.
     */
    void onReaderReady(CrCardreaderType cardreaderType);

    /**
     * Invoked when an audio reader fails to connect.
     */
    void onAudioReaderFailedToConnect();

    /**
     * Secure session state changes. Data from onSecureSessionSendToServer goes to the server. The
     * reply returns through processSecureSessionMessageFromServer, or a failure is reported
     * through notifySecureSessionServerError.
     */
    void onSecureSessionValid();

    void onSecureSessionInvalid();

    void onSecureSessionSendToServer(byte[] secureSessionData);

    void onSecureSessionError(CrSecureSessionResult result);

    /**
     * The title and body are display text for the denial, and alertUxHint selects how it is shown.
     */
    void onSecureSessionDenied(
        String errorTitle, String errorBody, CrSecureSessionUxHint alertUxHint
    );

    /**
     * Called when a card is determined to be present, or removed, and is forwarded from the reader.
     *
     * @param isCardPresent true if a card is present, false if the card was removed
     */
    void onCardPresenceChange(boolean isCardPresent);

    /**
     * Logs a firmware event reported by the reader.
     */
    void logEvent(ReaderEventLogger.FirmwareEventLog cardReaderEvent);
  }

  /**
   * Removes the current reader from this backend.
   */
  void forgetReader();
}
