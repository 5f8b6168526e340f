/*
 * Declares the one-way calls Bran can make into Hodor, one method per message type. Each method
 * takes a single generated proto message and returns void, so no result comes back through this
 * interface. The methods group by name into reader lifecycle, logging, firmware update, display
 * and card reader event families (mag swipe, Apple VAS, NFC, EMV, NDEF, payment completion). Some
 * payloads, such as ProcessMessageFromReader, carry a nested card reader proto as encoded bytes,
 * which ProtoConverter decodes. Because the interface declares no default methods, adding a method
 * here breaks every implementation until it implements the new one.
 */
package com.squareup.comms;

import com.squareup.comms.protos.buyer.AppCrashLogEvent;
import com.squareup.comms.protos.buyer.BranAppleVasEventOnAppleVasFailure;
import com.squareup.comms.protos.buyer.BranAppleVasEventOnAppleVasTransactionSuccess;
import com.squareup.comms.protos.buyer.BranAppleVasEventOnAppleVasUrlPushSuccess;
import com.squareup.comms.protos.buyer.BranBugReport;
import com.squareup.comms.protos.buyer.BranCardReaderOnCardInserted;
import com.squareup.comms.protos.buyer.BranCardReaderOnCardRemoved;
import com.squareup.comms.protos.buyer.BranCardReaderOnSecureSessionInvalid;
import com.squareup.comms.protos.buyer.BranCardReaderOnSecureSessionValid;
import com.squareup.comms.protos.buyer.BranCardreaderV2Output;
import com.squareup.comms.protos.buyer.BranCartMonitorClearSwipeClicked;
import com.squareup.comms.protos.buyer.BranEmvEventOnAccountSelectionRequired;
import com.squareup.comms.protos.buyer.BranEmvEventOnCardError;
import com.squareup.comms.protos.buyer.BranEmvEventOnCardRemovedDuringPayment;
import com.squareup.comms.protos.buyer.BranEmvEventOnCardholderNameReceived;
import com.squareup.comms.protos.buyer.BranEmvEventOnListApplications;
import com.squareup.comms.protos.buyer.BranEmvEventOnMagFallbackSwipeFailed;
import com.squareup.comms.protos.buyer.BranEmvEventOnMagFallbackSwipeSuccess;
import com.squareup.comms.protos.buyer.BranEmvEventOnSendAuthorization;
import com.squareup.comms.protos.buyer.BranEmvEventOnSigRequested;
import com.squareup.comms.protos.buyer.BranEmvEventOnSwipeForFallback;
import com.squareup.comms.protos.buyer.BranEmvEventOnUseChipCardDuringFallback;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnMagSwipeFailed;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnMagSwipePassthrough;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnMagSwipeSuccess;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnUseChipCard;
import com.squareup.comms.protos.buyer.BranNdefEventOnReadNdefFailure;
import com.squareup.comms.protos.buyer.BranNdefEventOnReadNdefSuccess;
import com.squareup.comms.protos.buyer.BranNdefEventOnWriteNdefFailure;
import com.squareup.comms.protos.buyer.BranNdefEventOnWriteNdefSuccess;
import com.squareup.comms.protos.buyer.BranNfcEventOnIssuerRequestedPresentCardAgain;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcActionRequired;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcAuthorizationRequestReceived;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcCollisionDetected;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcInterfaceUnavailable;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcLimitExceededInsertCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcLimitExceededTryAnotherCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcPresentCardAgain;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcRequestTapCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcTimedOut;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcTryAnotherCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcUnlockDevice;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentApproved;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentDeclined;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentReversed;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentTerminated;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe;
import com.squareup.comms.protos.buyer.BranSlideshowProgress;
import com.squareup.comms.protos.buyer.BranSpeFirmware;
import com.squareup.comms.protos.buyer.CapturePaymentForPasscodeLock;
import com.squareup.comms.protos.buyer.CapturePaymentForSleep;
import com.squareup.comms.protos.buyer.CirqueSecurityEvent;
import com.squareup.comms.protos.buyer.DiagnosticReportAttachments;
import com.squareup.comms.protos.buyer.DisplayCardOnFilePostalCode;
import com.squareup.comms.protos.buyer.LogEvents;
import com.squareup.comms.protos.buyer.LogFirmwareEvent;
import com.squareup.comms.protos.buyer.LogReaderEvent;
import com.squareup.comms.protos.buyer.LogReaderEventWithTimings;
import com.squareup.comms.protos.buyer.LogSecureTouchAnalyticsEvent;
import com.squareup.comms.protos.buyer.MessageReceived;
import com.squareup.comms.protos.buyer.MonitorEmulatorBranTypingStatus;
import com.squareup.comms.protos.buyer.OhSnapLogEvent;
import com.squareup.comms.protos.buyer.OnBranDisplayEvent;
import com.squareup.comms.protos.buyer.OnBuyerInformationEntered;
import com.squareup.comms.protos.buyer.OnCancelSaveCardConfirmed;
import com.squareup.comms.protos.buyer.OnCardLinkedRedemption;
import com.squareup.comms.protos.buyer.OnChipCardSwipedInPlaceOfGiftCard;
import com.squareup.comms.protos.buyer.OnCoreDump;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateComplete;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateError;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateProgress;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateStarted;
import com.squareup.comms.protos.buyer.OnLethalTamper;
import com.squareup.comms.protos.buyer.OnNfcError;
import com.squareup.comms.protos.buyer.OnPaymentTerminated;
import com.squareup.comms.protos.buyer.OnPinAccessibilityInstructionsDismissed;
import com.squareup.comms.protos.buyer.OnPinAccessibilityInstructionsDisplayed;
import com.squareup.comms.protos.buyer.OnReaderCommsEstablished;
import com.squareup.comms.protos.buyer.OnReceipt;
import com.squareup.comms.protos.buyer.OnSecureTouchCanceled;
import com.squareup.comms.protos.buyer.OnTamperData;
import com.squareup.comms.protos.buyer.OnTender;
import com.squareup.comms.protos.buyer.OnWaitingForSeller;
import com.squareup.comms.protos.buyer.PerformPostTransactionAction;
import com.squareup.comms.protos.buyer.ProcessMessageFromReader;
import com.squareup.comms.protos.buyer.ReaderConnected;
import com.squareup.comms.protos.buyer.RequestBranDisplayUpdate;
import com.squareup.comms.protos.buyer.SendSecureSessionMessageToServer;
import com.squareup.comms.protos.buyer.TimberLogEvent;

/**
 * RPC interface for Bran to communicate with Hodor.
 * <p>
 * Each method indicates the message to send in order to call that function from Bran to Hodor.
 */
public interface Hodor {
  /**
   * Takes the ReaderConnected message. Like every method here it is void, so the caller gets no
   * result or acknowledgement from the call itself.
   */
  void readerConnected(ReaderConnected message);

  /**
   * The OnPaymentTerminated message holds a nested CrPaymentStandardMessage enum. ProtoConverter
   * maps it to and from the card reader library's enum by numeric value, not by name.
   */
  void onPaymentTerminated(OnPaymentTerminated message);

  void performPostTransactionAction(PerformPostTransactionAction message);

  /**
   * This method and a few others name the parameter after its type rather than message.
   * Implementations may rename it freely, since Java does not tie parameter names to the
   * interface.
   */
  void onCancelSaveCardConfirmed(OnCancelSaveCardConfirmed onCancelSaveCardConfirmed);

  void onTamperData(OnTamperData onTamperData);

  void onTender(OnTender onTender);

  /**
   * The log methods from here through timberLogEvent each take one specific event type. logEvents,
   * near the end of the interface, is a separate entry point taking a LogEvents message.
   */
  void logFirmwareEvent(LogFirmwareEvent message);

  void logReaderEvent(LogReaderEvent message);

  void logReaderEventWithTimings(LogReaderEventWithTimings message);

  void logSecureTouchAnalyticsEvent(LogSecureTouchAnalyticsEvent message);

  void ohSnapLogEvent(OhSnapLogEvent message);

  void timberLogEvent(TimberLogEvent message);

  /**
   * Lethal tamper has its own method, apart from onTamperData above, so an implementation can
   * treat the two messages differently.
   */
  void onLethalTamper(OnLethalTamper message);

  void onReaderCommsEstablished(OnReaderCommsEstablished message);

  void displayCardOnFilePostalCode(DisplayCardOnFilePostalCode displayCardOnFilePostalCode);

  void onWaitingForSeller(OnWaitingForSeller onWaitingForSeller);

  /**
   * The message's process_message_from_reader field holds an encoded
   * ReaderProtos.ProcessMessageFromReader. ProtoConverter.toReaderProto decodes it and throws a
   * RuntimeException if the bytes do not parse.
   */
  void processMessageFromReader(ProcessMessageFromReader message);

  void messageReceived(MessageReceived message);

  void diagnosticReportAttachments(DiagnosticReportAttachments message);

  void onNfcError(OnNfcError message);

  void onBuyerInformationEntered(OnBuyerInformationEntered message);

  /**
   * The accessibility-instruction methods come as a Displayed and Dismissed pair, each with its
   * own message type.
   */
  void onPinAccessibilityInstructionsDisplayed(
      OnPinAccessibilityInstructionsDisplayed message);

  void onPinAccessibilityInstructionsDismissed(
      OnPinAccessibilityInstructionsDismissed message);

  void monitorEmulatorBranTypingStatus(MonitorEmulatorBranTypingStatus message);

  void appCrashLogEvent(AppCrashLogEvent message);

  /**
   * The two capture methods take distinct message types, one for sleep and one for passcode lock,
   * so an implementation can tell the triggers apart by which method is called.
   */
  void capturePaymentForSleep(CapturePaymentForSleep message);

  void capturePaymentForPasscodeLock(CapturePaymentForPasscodeLock message);

  /**
   * requestBranDisplayUpdate and onBranDisplayEvent below are two separate entry points for
   * display traffic, each with its own message type.
   */
  void requestBranDisplayUpdate(RequestBranDisplayUpdate message);

  void onBranDisplayEvent(OnBranDisplayEvent message);

  void onCoreDump(OnCoreDump message);

  /**
   * The firmware update methods, Started, Error, Complete and Progress, each take their own
   * message type; this interface does not enforce any order between them.
   */
  void onFirmwareUpdateStarted(OnFirmwareUpdateStarted message);

  void onFirmwareUpdateError(OnFirmwareUpdateError message);

  void onFirmwareUpdateComplete(OnFirmwareUpdateComplete message);

  void onFirmwareUpdateProgress(OnFirmwareUpdateProgress message);

  void cirqueSecurityEvent(CirqueSecurityEvent message);

  void onSecureTouchCanceled(OnSecureTouchCanceled message);

  void onReceipt(OnReceipt message);

  void onCardLinkedRedemption(OnCardLinkedRedemption message);

  /**
   * Takes a SendSecureSessionMessageToServer message. The secure-session validity events arrive
   * separately, through branCardReaderOnSecureSessionValid and
   * branCardReaderOnSecureSessionInvalid further down.
   */
  void sendSecureSessionMessageToServer(SendSecureSessionMessageToServer message);

  void onChipCardSwipedInPlaceOfGiftCard(OnChipCardSwipedInPlaceOfGiftCard message);

  /**
   * Starts the Bran-prefixed methods, whose names join an event family to an event, as in
   * branMagSwipeEvent plus OnMagSwipeFailed. Each event has its own message class.
   */
  void branCardreaderV2Output(BranCardreaderV2Output message);

  void branMagSwipeEventOnMagSwipeFailed(BranMagSwipeEventOnMagSwipeFailed message);

  void branMagSwipeEventOnMagSwipeSuccess(BranMagSwipeEventOnMagSwipeSuccess message);

  /**
   * The cart monitor method sits among the mag swipe events but belongs to a different family, as
   * its prefix shows.
   */
  void branCartMonitorClearSwipeClicked(BranCartMonitorClearSwipeClicked message);

  void branMagSwipeEventOnMagSwipePassthrough(BranMagSwipeEventOnMagSwipePassthrough message);

  void branMagSwipeEventOnUseChipCard(BranMagSwipeEventOnUseChipCard message);

  /**
   * The Apple VAS methods cover a failure and two kinds of success, transaction and URL push, each
   * as its own message type.
   */
  void branAppleVasEventOnAppleVasFailure(BranAppleVasEventOnAppleVasFailure message);

  void branAppleVasEventOnAppleVasTransactionSuccess(
      BranAppleVasEventOnAppleVasTransactionSuccess message);

  void branAppleVasEventOnAppleVasUrlPushSuccess(
      BranAppleVasEventOnAppleVasUrlPushSuccess message);

  /**
   * The NFC event methods run from here through branNfcEventOnNfcActionRequired. The general
   * onNfcError earlier in the interface is a separate method with its own message type.
   */
  void branNfcEventOnNfcAuthorizationRequestReceived(
      BranNfcEventOnNfcAuthorizationRequestReceived message);

  void branNfcEventOnNfcTimedOut(BranNfcEventOnNfcTimedOut message);

  void branNfcEventOnIssuerRequestedPresentCardAgain(
      BranNfcEventOnIssuerRequestedPresentCardAgain message);

  void branNfcEventOnNfcInterfaceUnavailable(BranNfcEventOnNfcInterfaceUnavailable message);

  void branNfcEventOnNfcCollisionDetected(BranNfcEventOnNfcCollisionDetected message);

  void branNfcEventOnNfcLimitExceededTryAnotherCard(
      BranNfcEventOnNfcLimitExceededTryAnotherCard message);

  void branNfcEventOnNfcLimitExceededInsertCard(BranNfcEventOnNfcLimitExceededInsertCard message);

  void branNfcEventOnNfcUnlockDevice(BranNfcEventOnNfcUnlockDevice message);

  void branNfcEventOnNfcTryAnotherCard(BranNfcEventOnNfcTryAnotherCard message);

  void branNfcEventOnNfcPresentCardAgain(BranNfcEventOnNfcPresentCardAgain message);

  void branNfcEventOnNfcRequestTapCard(BranNfcEventOnNfcRequestTapCard message);

  void branNfcEventOnNfcActionRequired(BranNfcEventOnNfcActionRequired message);

  /**
   * The EMV event methods from here through the mag fallback swipe pair are contiguous.
   * branEmvEventOnListApplications and branEmvEventOnSigRequested sit further down, so search by
   * the branEmvEvent prefix to find them all.
   */
  void branEmvEventOnCardholderNameReceived(BranEmvEventOnCardholderNameReceived message);

  void branEmvEventOnSendAuthorization(BranEmvEventOnSendAuthorization message);

  void branEmvEventOnAccountSelectionRequired(BranEmvEventOnAccountSelectionRequired message);

  void branEmvEventOnCardError(BranEmvEventOnCardError message);

  void branEmvEventOnCardRemovedDuringPayment(BranEmvEventOnCardRemovedDuringPayment message);

  /**
   * The fallback methods come in three parts: swipe requested, chip card used during fallback, and
   * the swipe's success or failure. Each is its own message type.
   */
  void branEmvEventOnSwipeForFallback(BranEmvEventOnSwipeForFallback message);

  void branEmvEventOnUseChipCardDuringFallback(BranEmvEventOnUseChipCardDuringFallback message);

  void branEmvEventOnMagFallbackSwipeSuccess(BranEmvEventOnMagFallbackSwipeSuccess message);

  void branEmvEventOnMagFallbackSwipeFailed(BranEmvEventOnMagFallbackSwipeFailed message);

  /**
   * The NDEF methods pair read and write with success and failure, giving four separate message
   * types.
   */
  void branNdefEventOnReadNdefSuccess(BranNdefEventOnReadNdefSuccess message);

  void branNdefEventOnReadNdefFailure(BranNdefEventOnReadNdefFailure message);

  void branNdefEventOnWriteNdefSuccess(BranNdefEventOnWriteNdefSuccess message);

  void branNdefEventOnWriteNdefFailure(BranNdefEventOnWriteNdefFailure message);

  /**
   * The payment completion methods cover approved, reversed, declined, terminated and terminated
   * due to swipe. They are distinct from onPaymentTerminated near the top, which takes an
   * OnPaymentTerminated message.
   */
  void branPaymentCompletionEventOnPaymentApproved(BranPaymentCompletionEventOnPaymentApproved message);

  void branPaymentCompletionEventOnPaymentReversed(BranPaymentCompletionEventOnPaymentReversed message);

  void branPaymentCompletionEventOnPaymentDeclined(BranPaymentCompletionEventOnPaymentDeclined message);

  void branPaymentCompletionEventOnPaymentTerminated(BranPaymentCompletionEventOnPaymentTerminated message);

  void branPaymentCompletionEventOnPaymentTerminatedDueToSwipe(
      BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe message);

  /**
   * This is an EMV event declared apart from the other EMV methods above.
   */
  void branEmvEventOnListApplications(BranEmvEventOnListApplications message);

  /**
   * The card reader state methods come as two pairs: secure session valid or invalid, and card
   * inserted or removed.
   */
  void branCardReaderOnSecureSessionValid(BranCardReaderOnSecureSessionValid message);

  void branCardReaderOnSecureSessionInvalid(BranCardReaderOnSecureSessionInvalid message);

  void branCardReaderOnCardInserted(BranCardReaderOnCardInserted message);

  void branCardReaderOnCardRemoved(BranCardReaderOnCardRemoved message);

  /**
   * branSlideshowProgress, branSpeFirmware and branBugReport each take a single message of their
   * own type, outside the event families above.
   */
  void branSlideshowProgress(BranSlideshowProgress message);

  void branSpeFirmware(BranSpeFirmware message);

  void branBugReport(BranBugReport message);

  void logEvents(LogEvents message);

  /**
   * This is an EMV event declared last, apart from the other EMV methods.
   */
  void branEmvEventOnSigRequested(BranEmvEventOnSigRequested message);

}
