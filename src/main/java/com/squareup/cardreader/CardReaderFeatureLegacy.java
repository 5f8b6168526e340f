/*
 * Owns the lifecycle of one native card reader session. initializeCardreader sets up logging,
 * crash reporting and timers, then asks the LCR backend for a session pointer, and resetCardreader
 * tears that session down through the native interface. The backend gets this object as its
 * callback target, so native events come back here, are converted from raw ints into enums and
 * protocol-version messages, and are forwarded to the one CardReaderFeatureListener given at
 * initialization. RPC callbacks are pushed onto the LCR executor, and a null session means not
 * initialized.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.ble.BleBackendLegacy;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreaders.NativeLoggingEnabled;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <p>This is the Android Application version of {@link CardReaderFeature}, is responsible for the
 * initialization, ownership, and cleanup of the backend cardreader resource.</p>
 */
public class CardReaderFeatureLegacy implements CardReaderFeature {
  private static final String TAG = "CardReaderFeatureLegacy";
  private final ExecutorService lcrExecutor;
  private final Crashnado crashnado;
  private final Boolean loggingEnabled;
  private final CardreaderNativeInterface cardreaderNative;
  private final CardReaderConstants cardReaderConstants;
  private final CardReaderLogBridge cardReaderLogBridge;
  private final LcrBackend backend;
  private final TimerApiLegacy timerApi;

  /**
   * Native session handle set by initializeCardreader and cleared by resetCardreader;
   * initializeCardreader refuses to run while it is non-null.
   */
  private CardReaderPointer session;
  /**
   * Receives forwarded reader events; onReaderReady and onCommsVersionAcquired dereference it
   * without a null check, so they expect an initialized feature that has not been reset.
   */
  private CardReaderFeatureListener featureListener;

  @Inject CardReaderFeatureLegacy(
      @NativeLoggingEnabled Boolean loggingEnabled,
      Crashnado crashnado,
      LcrBackend backend,
      TimerApiLegacy timerApi,
      ExecutorService lcrExecutor,
      CardReaderLogBridge cardReaderLogBridge,
      CardReaderConstants cardReaderConstants,
      CardreaderNativeInterface cardreaderNative) {
    this.loggingEnabled = loggingEnabled;
    this.crashnado = crashnado;
    this.backend = backend;
    this.timerApi = timerApi;
    this.lcrExecutor = lcrExecutor;
    this.cardReaderLogBridge = cardReaderLogBridge;
    this.cardReaderConstants = cardReaderConstants;
    this.cardreaderNative = cardreaderNative;

    this.session = null;
    this.featureListener = null;
  }

  /**
   * Defines behaviors that the {@code CardReaderFeatureLegacy} needs to be able to perform.
   */
  public interface CardReaderFeatureListener {

    void onReaderReady(CrCardreaderType readerType);

    void onCommsVersionAcquired(
        CrCommsVersionResult result,
        AssetUpdateRequest.CommsProtocolVersion currentVersion,
        AssetUpdateRequest.CommsProtocolVersion reportedVersion);

    void onCommsRateUpdated(ReaderEventLogger.CommsRate rateNumber);

    void onAudioConnectionTimeout();
  }

  public CardReaderPointer getCardreader() {
    return session;
  }

  public void initializeCardreader(CardReaderFeatureListener listener) {
    if (session != null) {
      throw new IllegalStateException("CardReaderFeature already initialized!");
    }

    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }

    this.featureListener = listener;

    cardReaderLogBridge.setLoggingEnabled(loggingEnabled);
    crashnado.prepareStack();
    // Timers are initialized before the backend because their config is handed to
    // backend.initialize, which also receives this object as its event callback.
    TimerApiLegacy.TimerConfig timerConfig = timerApi.initialize();
    session = backend.initialize(timerConfig, featureListener, this);
    backend.cardReaderInitialized();

    Timber.tag(TAG).d("Application protocol version: %s", getLcrCommsProtocolVersion());
  }

  /**
   * Locks on timerApi so teardown does not interleave with other code synchronizing on it; with no
   * session the call does nothing, so repeated resets have no effect. The listener is dropped
   * first, then the native reader is told it was unplugged, terminated and freed, all by the same
   * session id, before the reference is cleared.
   */
  public void resetCardreader() {
    synchronized (timerApi) {
      if (session != null) {
        featureListener = null;
        cardreaderNative.cr_cardreader_notify_reader_unplugged(session.getId());
        cardreaderNative.cr_cardreader_term(session.getId());
        cardreaderNative.cr_cardreader_free(session.getId());
        session = null;
        backend.resetBackend();
        timerApi.cancelTimers();
      }
    }
  }

  /**
   * Reports the protocol versions this build supports, taken from CardReaderConstants; it is also
   * sent to the listener as the current version when the reader reports its own.
   */
  public AssetUpdateRequest.CommsProtocolVersion getLcrCommsProtocolVersion() {
    return new AssetUpdateRequest.CommsProtocolVersion.Builder() //
        .transport(cardReaderConstants.transportProtocolVersion()) //
        .app(cardReaderConstants.appProtocolVersion()) //
        .ep(cardReaderConstants.epProtocolVersion())//
        .build();
  }

  public void powerOnReader() {
    backend.powerOnReader();
  }

  public void forgetCardReader() {
    // Only the Bluetooth backend supports forgetting a reader.
    if (backend instanceof BleBackendLegacy) {
      ((BleBackendLegacy)backend).forgetReader();
    }
  }

  @Override public void onReaderReady(int ptrCrCardreaderType) {
    CrCardreaderType crCardreaderType = CrCardreaderType.swigToEnum(ptrCrCardreaderType);
    Timber.tag(TAG).d("Reader is Ready " + crCardreaderType);
    featureListener.onReaderReady(crCardreaderType);
  }

  @Override public void onReaderError() {
    Timber.tag(TAG).d("Got ReaderError - Don't know what to do w/ it!");
  }

  @Override public void onCommsVersionAcquired(int commsVersionResultValue,
      int transportProtocolVersion, int appProtocolVersion, int endpointProtocolVersion) {
    CrCommsVersionResult crCommsVersionResult =
        CrCommsVersionResult.swigToEnum(commsVersionResultValue);
    Timber.tag(TAG)
        .d("LCR CommsVersion: %s tp=%d app=%d ep=%d", crCommsVersionResult,
            transportProtocolVersion, appProtocolVersion, endpointProtocolVersion);

    AssetUpdateRequest.CommsProtocolVersion currentVersion = getLcrCommsProtocolVersion();
    // Repackages the reader's three raw version numbers into the same message shape as the local
    // version, so the listener receives both side by side.
    AssetUpdateRequest.CommsProtocolVersion reportedVersion =
        new AssetUpdateRequest.CommsProtocolVersion.Builder().transport(transportProtocolVersion)
            .app(appProtocolVersion)
            .ep(endpointProtocolVersion)
            .build();
    featureListener.onCommsVersionAcquired(crCommsVersionResult, currentVersion, reportedVersion);
  }

  @Override public void reportError(int endPoint, final String str) {
    // Formats with the default locale; endpoint 2 with "timeout" gives "Error from endpoint 2:
    // timeout " including the trailing space. The message is wrapped in a RuntimeException so the
    // remote log receives it as a throwable warning.
    final String errorMsg =
        String.format(Locale.getDefault(), "Error from endpoint %d: %s ", endPoint, str);
    RemoteLog.w(new RuntimeException(errorMsg), errorMsg);
  }

  @Override public void onRpcCallbackRecvd() {
    // Runs native RPC processing on the LCR executor instead of on the thread that delivered the
    // callback.
    lcrExecutor.execute(cardreaderNative::process_rpc_callback);
  }

  @Override public void onEcrCallbackRecvd() {
    // Always throws, because this legacy feature does not handle ECR callbacks.
    throw new IllegalStateException(
        "ECR only supported with cardreaders/use_v2_cardreaders feature flag enabled.");
  }
}
