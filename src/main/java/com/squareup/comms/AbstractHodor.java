/*
 * Gives every message callback of the Hodor interface a default body that rejects the message, so
 * a concrete subclass overrides only the callbacks it handles. Each stub follows the same shape:
 * it ignores the argument's contents and throws UnsupportedMessageException, whose text names the
 * runtime class and the message it was given. Nothing here keeps state, checks arguments or
 * depends on call order, so each stub acts alone and gives the same result however often or in
 * whatever order it is called. A message type the subclass never overrides therefore fails loudly,
 * at the point of delivery, instead of being dropped.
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
 * Every body here is concrete, so a subclass compiles however few methods it overrides. The
 * compiler will therefore not point out a message type the subclass forgot. That mistake only
 * shows at run time, when such a message arrives and its stub throws.
 */
abstract public class AbstractHodor implements Hodor {
    @Override
    public void branSpeFirmware(BranSpeFirmware message) {
        // The text is built from the runtime class, not from AbstractHodor. For example, a
        // subclass com.squareup.comms.FooHodor handed a BranSpeFirmware gets "class
        // com.squareup.comms.FooHodor got: " followed by whatever that message's toString()
        // returns. This is because Class.toString() prefixes the name with "class ".
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * String concatenation turns a null argument into the text "null", so building this message
     * does not itself fail on null. A null MessageReceived still reaches the throw, and it yields
     * "... got: null" rather than a NullPointerException from this line.
     */
    @Override
    public void messageReceived(MessageReceived message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * An override in a subclass must not call super.onTender(message) as a fallback or a first
     * step. The super call lands here and throws, so everything the override did before it would
     * be followed by an exception.
     */
    @Override
    public void onTender(OnTender message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * To accept a message type and do nothing with it, a subclass needs an explicit override with
     * an empty body. Leaving the stub in place is not the same as ignoring the message, because
     * the stub always throws.
     */
    @Override
    public void onReceipt(OnReceipt message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onChipCardSwipedInPlaceOfGiftCard(OnChipCardSwipedInPlaceOfGiftCard message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onBuyerInformationEntered(OnBuyerInformationEntered message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void displayCardOnFilePostalCode(DisplayCardOnFilePostalCode message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onCancelSaveCardConfirmed(OnCancelSaveCardConfirmed message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onWaitingForSeller(OnWaitingForSeller message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * The throw is the first and only statement, so a rejected message causes no side effect in
     * this class. The caller sees the exception with the receiver's state exactly as it was before
     * the call.
     */
    @Override
    public void onPaymentTerminated(OnPaymentTerminated message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onNfcError(OnNfcError message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onReaderCommsEstablished(OnReaderCommsEstablished message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * The exception is not caught anywhere in this class. It propagates straight out to whichever
     * code invoked the callback, and that caller alone decides whether an unsupported message
     * stops its work, is logged, or is swallowed.
     */
    @Override
    public void processMessageFromReader(ProcessMessageFromReader message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * The logging callbacks here, through logEvents, reject by default like every other stub. A
     * subclass that has no use for this traffic must still override each of them explicitly.
     * Otherwise every such message delivered to it raises an exception.
     */
    @Override
    public void ohSnapLogEvent(OhSnapLogEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void timberLogEvent(TimberLogEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void appCrashLogEvent(AppCrashLogEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void logEvents(LogEvents message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void logReaderEventWithTimings(LogReaderEventWithTimings message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * getClass() is resolved on the actual object, so for an anonymous subclass the text shows its
     * generated name, such as an enclosing class name followed by $1. In that case the stack trace
     * is the clearer guide to where the instance was created.
     */
    @Override
    public void readerConnected(ReaderConnected message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void logReaderEvent(LogReaderEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * The message's toString() output is copied into the exception text unchanged. Whatever that
     * method prints ends up wherever the exception is logged or reported, including any field
     * values it chooses to include.
     */
    @Override
    public void onTamperData(OnTamperData message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onLethalTamper(OnLethalTamper message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onCoreDump(OnCoreDump message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void sendSecureSessionMessageToServer(SendSecureSessionMessageToServer message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branBugReport(BranBugReport message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void diagnosticReportAttachments(DiagnosticReportAttachments message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void logFirmwareEvent(LogFirmwareEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * Overriding only some callbacks of a related group, such as these four firmware update ones,
     * leaves the rest throwing. A subclass that handles onFirmwareUpdateStarted but not
     * onFirmwareUpdateProgress fails on the first progress message it receives.
     */
    @Override
    public void onFirmwareUpdateStarted(OnFirmwareUpdateStarted message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onFirmwareUpdateProgress(OnFirmwareUpdateProgress message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onFirmwareUpdateComplete(OnFirmwareUpdateComplete message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onFirmwareUpdateError(OnFirmwareUpdateError message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void cirqueSecurityEvent(CirqueSecurityEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * No stub reads or writes a field, and none calls another. Calling capturePaymentForSleep
     * before or after any other callback, or several times in a row, gives the same exception each
     * time.
     */
    @Override
    public void capturePaymentForSleep(CapturePaymentForSleep message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void capturePaymentForPasscodeLock(CapturePaymentForPasscodeLock message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void performPostTransactionAction(PerformPostTransactionAction message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branSlideshowProgress(BranSlideshowProgress message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onBranDisplayEvent(OnBranDisplayEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void requestBranDisplayUpdate(RequestBranDisplayUpdate message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * Dispatch here is by method, one per parameter type, so each message type has its own stub.
     * Handling one swipe outcome does nothing for another, even when the two types are closely
     * related.
     */
    @Override
    public void branMagSwipeEventOnUseChipCard(BranMagSwipeEventOnUseChipCard message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branMagSwipeEventOnMagSwipeSuccess(BranMagSwipeEventOnMagSwipeSuccess message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branMagSwipeEventOnMagSwipeFailed(BranMagSwipeEventOnMagSwipeFailed message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branMagSwipeEventOnMagSwipePassthrough(BranMagSwipeEventOnMagSwipePassthrough message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branCardReaderOnCardInserted(BranCardReaderOnCardInserted message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branCardReaderOnCardRemoved(BranCardReaderOnCardRemoved message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branCardReaderOnSecureSessionValid(BranCardReaderOnSecureSessionValid message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branCardReaderOnSecureSessionInvalid(BranCardReaderOnSecureSessionInvalid message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * A type with a similar name elsewhere does not share a stub with these. For example,
     * overriding onPaymentTerminated(OnPaymentTerminated) above leaves
     * branPaymentCompletionEventOnPaymentTerminated(BranPaymentCompletionEventOnPaymentTerminated)
     * still throwing, because the two methods take different types.
     */
    @Override
    public void branPaymentCompletionEventOnPaymentApproved(BranPaymentCompletionEventOnPaymentApproved message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branPaymentCompletionEventOnPaymentReversed(BranPaymentCompletionEventOnPaymentReversed message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branPaymentCompletionEventOnPaymentDeclined(BranPaymentCompletionEventOnPaymentDeclined message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branPaymentCompletionEventOnPaymentTerminated(BranPaymentCompletionEventOnPaymentTerminated message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branPaymentCompletionEventOnPaymentTerminatedDueToSwipe(BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * This class has no fields, so concurrent calls from several threads cannot interfere with
     * each other through it. Any need for locking or ordering comes only from the state a subclass
     * adds in its own overrides.
     */
    @Override
    public void branEmvEventOnCardholderNameReceived(BranEmvEventOnCardholderNameReceived message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnCardError(BranEmvEventOnCardError message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnCardRemovedDuringPayment(BranEmvEventOnCardRemovedDuringPayment message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnUseChipCardDuringFallback(BranEmvEventOnUseChipCardDuringFallback message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnSwipeForFallback(BranEmvEventOnSwipeForFallback message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnListApplications(BranEmvEventOnListApplications message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnAccountSelectionRequired(BranEmvEventOnAccountSelectionRequired message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnSigRequested(BranEmvEventOnSigRequested message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnSendAuthorization(BranEmvEventOnSendAuthorization message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnMagFallbackSwipeSuccess(BranEmvEventOnMagFallbackSwipeSuccess message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branEmvEventOnMagFallbackSwipeFailed(BranEmvEventOnMagFallbackSwipeFailed message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * The exception text names the class and the message but not the method that threw. Telling
     * which of these twelve NFC stubs rejected a message means reading the message type from its
     * toString() or taking the method name from the stack trace.
     */
    @Override
    public void branNfcEventOnNfcCollisionDetected(BranNfcEventOnNfcCollisionDetected message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcInterfaceUnavailable(BranNfcEventOnNfcInterfaceUnavailable message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcActionRequired(BranNfcEventOnNfcActionRequired message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcUnlockDevice(BranNfcEventOnNfcUnlockDevice message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcLimitExceededTryAnotherCard(BranNfcEventOnNfcLimitExceededTryAnotherCard message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcLimitExceededInsertCard(BranNfcEventOnNfcLimitExceededInsertCard message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcRequestTapCard(BranNfcEventOnNfcRequestTapCard message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcTryAnotherCard(BranNfcEventOnNfcTryAnotherCard message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcTimedOut(BranNfcEventOnNfcTimedOut message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcAuthorizationRequestReceived(BranNfcEventOnNfcAuthorizationRequestReceived message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnNfcPresentCardAgain(BranNfcEventOnNfcPresentCardAgain message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNfcEventOnIssuerRequestedPresentCardAgain(BranNfcEventOnIssuerRequestedPresentCardAgain message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * All three of these Apple VAS callbacks, the transaction success, the URL push success and
     * the failure, reject by default. A subclass has to override the failure callback as well as
     * the success ones, or a failed exchange surfaces as an exception at the call site instead of
     * reaching its own handling.
     */
    @Override
    public void branAppleVasEventOnAppleVasTransactionSuccess(BranAppleVasEventOnAppleVasTransactionSuccess message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branAppleVasEventOnAppleVasUrlPushSuccess(BranAppleVasEventOnAppleVasUrlPushSuccess message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branAppleVasEventOnAppleVasFailure(BranAppleVasEventOnAppleVasFailure message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * The read and write outcomes are separate callbacks, each with its own stub. Supporting NDEF
     * reads does nothing for writes, and each success callback is independent of its matching
     * failure callback.
     */
    @Override
    public void branNdefEventOnReadNdefSuccess(BranNdefEventOnReadNdefSuccess message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNdefEventOnReadNdefFailure(BranNdefEventOnReadNdefFailure message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNdefEventOnWriteNdefSuccess(BranNdefEventOnWriteNdefSuccess message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branNdefEventOnWriteNdefFailure(BranNdefEventOnWriteNdefFailure message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * Every method returns void, so a stub has no return value with which to report "not handled".
     * Throwing is the only signal this class gives the caller that the message went unprocessed.
     */
    @Override
    public void branCardreaderV2Output(BranCardreaderV2Output message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void branCartMonitorClearSwipeClicked(BranCartMonitorClearSwipeClicked message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void monitorEmulatorBranTypingStatus(MonitorEmulatorBranTypingStatus message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * Rejection is decided by the type of message alone, never by its contents. Two
     * OnSecureTouchCanceled messages with different field values get identical treatment here,
     * apart from the toString() text embedded in each exception.
     */
    @Override
    public void onSecureTouchCanceled(OnSecureTouchCanceled message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void logSecureTouchAnalyticsEvent(LogSecureTouchAnalyticsEvent message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onPinAccessibilityInstructionsDisplayed(OnPinAccessibilityInstructionsDisplayed message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    @Override
    public void onPinAccessibilityInstructionsDismissed(OnPinAccessibilityInstructionsDismissed message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }

    /**
     * None of these methods declares a throws clause, so UnsupportedMessageException must be an
     * unchecked exception for this class to compile. Callers are therefore not forced by the
     * compiler to catch it, and a new stub in this same shape needs no throws clause either.
     */
    @Override
    public void onCardLinkedRedemption(OnCardLinkedRedemption message) {
        throw new UnsupportedMessageException(getClass() + " got: " + message);
    }
}
