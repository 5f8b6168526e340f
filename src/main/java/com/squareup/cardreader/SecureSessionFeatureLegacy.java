/*
 * Drives a card reader's secure session through a native handle: initialization creates the handle
 * or re-establishes an existing one, server messages and PIN input are forwarded to it, and the
 * native side calls back into this object, which relays each event to one registered listener.
 * Square device readers skip all native work and get an immediate fake valid event. A revocation
 * recorded in the shared revocation state blocks initialization with a denial instead. The
 * listener and handle are set by initialization and cleared together by resetSecureSession, so
 * initialization must come before any PIN or server traffic.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionEventType;
import com.squareup.cardreader.lcr.CrSecureSessionMessageType;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionResultError;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_securesession_feature_t;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.logging.RemoteLog;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.sdk.reader.Client;
import com.squareup.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Provider;

import timber.log.Timber;

import static com.squareup.cardreader.lcr.CrSecureSessionEventType.CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_INVALID;
import static com.squareup.cardreader.lcr.CrSecureSessionEventType.CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID;

public class SecureSessionFeatureLegacy implements SecureSessionFeature {

  // This is a "null securesession". It's used for Squid, which doesn't run a real securesession.
  private static final SecureSessionData SQUID_SECURE_SESSION = new SecureSessionData(0L, 0L, 0L);

  /**
   * Immutable values built from the native valid-session callback and handed to the listener.
   */
  static class SecureSessionData {
    public final long sessionId;
    public final long readerTransactionCount;
    public final long readerUtcEpochTime;

    SecureSessionData(long sessionId, long readerTransactionCount, long readerUtcEpochTime) {
      this.sessionId = sessionId;
      this.readerTransactionCount = readerTransactionCount;
      this.readerUtcEpochTime = readerUtcEpochTime;
    }
  }

  /**
   * When true, creating a new native handle is followed at once by readThingFromDisk.
   */
  private final boolean isReaderSdkApp;

  /**
   * Receives every event this class relays; only one listener is held at a time, replaced on each
   * initialization or reinitialization and dropped on reset.
   */
  interface SecureSessionListener {
    void onSecureSessionEvent(
        SecureSessionData secureSessionData, CrSecureSessionEventType event);

    void onSecureSessionError(CrSecureSessionResult event);

    void onSecureSessionSendToServer(CrSecureSessionMessageType msgTypeId, byte[] src);

    void onSecureSessionDenied(String reasonTitle, String reasonDescription,
        CrSecureSessionUxHint reason);

    void onPinRequested(PinRequestData pinRequestData);
  }

  private final Provider<CardReaderPointer> cardReaderProvider;

  /**
   * Null until the secure session is initialized, and again after {@link #resetSecureSession}.
   */
  private SWIGTYPE_p_cr_securesession_feature_t secureSession;

  private final CardReaderInfo cardReaderInfo;
  private final MinesweeperTicket minesweeperTicket;
  private final SecureSessionFeatureNativeInterface secureSessionFeatureNative;
  private SecureSessionListener listener;
  private final SecureSessionRevocationState globalRevocationState;

  SecureSessionFeatureLegacy(Provider<CardReaderPointer> cardReaderProvider,
      CardReaderInfo cardReaderInfo, MinesweeperTicket minesweeperTicket,
      SecureSessionFeatureNativeInterface secureSessionFeatureNative,
      SecureSessionRevocationState globalRevocationState, boolean isReaderSdkApp) {
    this.cardReaderProvider = cardReaderProvider;
    this.cardReaderInfo = cardReaderInfo;
    this.minesweeperTicket = minesweeperTicket;
    this.secureSessionFeatureNative = secureSessionFeatureNative;
    this.globalRevocationState = globalRevocationState;
    this.isReaderSdkApp = isReaderSdkApp;
  }

  /**
   * A live handle here means reset was not called, so this throws rather than allocate a second
   * native session; reinitialize is the way to retry on an existing one. The Square device path
   * never sets the handle, so repeated calls there do not throw.
   */
  public void initializeSecureSession(SecureSessionListener newListener) {
    if (secureSession != null) {
      throw new IllegalStateException("SecureSession already initialized!");
    }
    initSecureSessionOrRetry(newListener);
  }

  // Creates the secure session, or re-establishes the one that already exists.
  private void initSecureSessionOrRetry(SecureSessionListener newListener) {
    if (newListener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    // The listener is stored before the early returns, so the stubbed and denied paths still leave
    // it set.
    this.listener = newListener;
    // for Squid, securesession is stubbed.
    if (cardReaderInfo.isSquareDeviceCardReader()) {
      Timber.tag("SecureSessionFeatureLegacy").d("Faking secure session success for Squid");
      newListener.onSecureSessionEvent(SQUID_SECURE_SESSION, CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID);
      return; // skip the real securesession initialization
    }

    // This state is shared with SecureSessionRevocationFeature; once it reports revoked, no native
    // call is made and the listener gets the stored title, description and hint.
    if (globalRevocationState.isRevoked()) {
      Timber.tag("SecureSessionFeatureLegacy").d("Avoiding unsafe secure session initialization after a revocation");
      newListener.onSecureSessionDenied(
        globalRevocationState.getReasonTitle(),
        globalRevocationState.getReasonDescription(),
        globalRevocationState.getUxHint()
      );
      return;
    }
    if (secureSession != null) {
      // An existing session is established again.
      secureSessionFeatureNative.cr_securesession_feature_establish_session(secureSession);
    } else {
      // This object is passed as the callback target, so the overriding methods below are how the
      // native session reports back.
      secureSession = secureSessionFeatureNative.securesession_initialize(cardReaderProvider.get().getId(), this,
          minesweeperTicket);
      if (isReaderSdkApp) {
        readThingFromDisk();
      }
    }
  }

  private void readThingFromDisk() {
    // Requires the handle just created by initSecureSessionOrRetry; calling earlier fails fast
    // instead of handing a null handle to set_kb.
    if (secureSession == null) {
      throw new IllegalStateException("We should only ever attempt to set the Thing if secure session has already been initialized");
    }

    // Decode the Base64 wbid and hand its bytes to the native secure session.
    try {
      byte[] wbid = Base64.decode(Client.WBID, 0);
      InputStream inputStream = new ByteArrayInputStream(wbid);

      // The buffer is sized to everything the stream holds, so the first read fills it and set_kb
      // is called once with the whole decoded array; for example, 48 decoded bytes give one
      // 48-byte call, after which available() is 0 and the loop ends. An empty decode gives a
      // zero-length buffer and no call.
      byte[] smallBuf = new byte[inputStream.available()];
      SWIGTYPE_p_cr_securesession_feature_t swigSs = secureSession();
      while (inputStream.available() > 0 && inputStream.read(smallBuf) != -1) {
        secureSessionFeatureNative.set_kb(swigSs, smallBuf);
      }
    } catch (IOException e) {
      // The failure is only logged; the session already created stays in place.
      RemoteLog.w(e, "Could not read wbid");
    }
  }

  /**
   * Ends the native session with term and then free, in that order, and clears both fields so
   * initializeSecureSession can run again; does nothing when no handle exists.
   */
  public void resetSecureSession() {
    if (secureSession != null) {
      // Square device readers have no real native session, so only the fields are cleared.
      if (!cardReaderInfo.isSquareDeviceCardReader()) {
        secureSessionFeatureNative.cr_securesession_feature_term(secureSession());
        secureSessionFeatureNative.cr_securesession_feature_free(secureSession());
      }
      listener = null;
      secureSession = null;
    }
  }

  /**
   * Skips the already-initialized check, so with a live handle this asks the native session to
   * establish again rather than allocating a new one.
   */
  public void reinitialize(SecureSessionListener newListener) {
    initSecureSessionOrRetry(newListener);
  }

  /**
   * Hands a server reply to the native session and sorts the outcome: a server deny goes to
   * onSecureSessionDenied with the localized text and hint, success is silent, and every other
   * result goes to onSecureSessionError. Without a handle the message is dropped.
   */
  public void processServerMessage(byte[] serverMsg) {
    if (secureSession == null) {
      return;
    }
    // Online securesession is not supported on Square devices
    if (cardReaderInfo.isSquareDeviceCardReader()) {
      throw new UnsupportedOperationException("Online securesession not supported on X2 or T2");
    }
    CrSecureSessionResultError resultError =
        secureSessionFeatureNative.securesession_recv_server_message(secureSession(), serverMsg);

    CrSecureSessionResult result = resultError.getResult();
    String title = resultError.getLocalizedTitle();
    String desc = resultError.getLocalizedDescription();
    CrSecureSessionUxHint uxHint = resultError.getUxHint();

    if (result == CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR) {
      listener.onSecureSessionDenied(title, desc, uxHint);
      return;
    } else if (result == CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS) {
      // everything's a-ok
      return;
    }

    CrSecureSessionResult finalResult = CrSecureSessionResult.swigToEnum(result.swigValue());
    Timber.tag("SecureSessionFeatureLegacy").d("SecureSession error: %s", finalResult);
    listener.onSecureSessionError(finalResult);
  }

  /**
   * Ignored when no handle exists; otherwise passed to the native session.
   */
  public void notifySecureSessionServerError() {
    if (secureSession == null) return;
    secureSessionFeatureNative.cr_securesession_feature_notify_server_error(secureSession);
  }

  /**
   * The PIN methods do not check for a missing handle, so they must only be called after
   * initialization.
   */
  public void onPinPadReset() {
    // Securesession PIN entry/block is not supported on Square devices
    if (cardReaderInfo.isSquareDeviceCardReader()) {
      throw new UnsupportedOperationException("Securesession PIN pad reset not supported on X2 or T2");
    }
    secureSessionFeatureNative.pin_reset(secureSession());
  }

  public void onPinDigitEntered(int digit) {
    // Securesession PIN entry/block is not supported on Square devices
    if (cardReaderInfo.isSquareDeviceCardReader()) {
      throw new UnsupportedOperationException("Securesession PIN digit entry not supported on X2 or T2");
    }
    secureSessionFeatureNative.pin_add_digit(secureSession(), digit);
  }

  public void submitPinBlock() {
    // Securesession PIN entry/block is not supported on Square devices
    if (cardReaderInfo.isSquareDeviceCardReader()) {
      throw new UnsupportedOperationException("Securesession PIN block submission not supported on X2 or T2");
    }
    secureSessionFeatureNative.pin_submit(secureSession());
  }

  public void onPinBypass() {
    // Securesession PIN bypass is not supported on Square devices
    if (cardReaderInfo.isSquareDeviceCardReader()) {
      throw new UnsupportedOperationException("Securesession PIN bypass not supported on X2 or T2");
    }
    secureSessionFeatureNative.cr_securesession_feature_pin_bypass(secureSession());
  }

  @Override
  public void onSecureSessionSendToServer(int msgTypeId, byte[] src) {
    CrSecureSessionMessageType messageType = CrSecureSessionMessageType.swigToEnum(msgTypeId);
    Timber.tag("SecureSessionFeatureLegacy").d("onSecureSessionSendToServer sending type: %s", messageType);
    listener.onSecureSessionSendToServer(messageType, src);
  }

  @Override
  public void onSecureSessionValid(long sessionId, long readerTransactionCount, long readerUtcEpochTime) {
    SecureSessionData secureSessionData =
        new SecureSessionData(sessionId, readerTransactionCount, readerUtcEpochTime);
    Timber.tag("SecureSessionFeatureLegacy").d("onSecureSessionValid sending type: %s", CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID);
    listener.onSecureSessionEvent(secureSessionData, CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID);
  }

  @Override
  public void onSecureSessionInvalid() {
    Timber.tag("SecureSessionFeatureLegacy").d("onSecureSessionInvalid sending type: %s", CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_INVALID);
    // The invalid event carries null data, so listeners must accept null for SESSION_INVALID.
    listener.onSecureSessionEvent(null, CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_INVALID);
  }

  @Override
  public void onPinRequested(boolean fallback, CardInfo cardInfo, boolean finalTry) {
    // PinRequestData takes the card info first, so the arguments are reordered from this
    // callback's order.
    listener.onPinRequested(new PinRequestData(cardInfo, fallback, finalTry));
  }

  private SWIGTYPE_p_cr_securesession_feature_t secureSession() {
    return secureSession;
  }
}
