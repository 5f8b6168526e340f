/*
 * Connects the app to the card reader SDK in both directions. Each command method wraps a feature
 * call in a Runnable and hands it to SendToLcrGateExecutor, which queues it on cardReaderExecutor
 * only while isCardReaderAlive is true. Four status and manifest requests instead go through
 * OneTimeExecutor, which lets each one through once. Feature callbacks arrive at InternalListener
 * and InternalPaymentListener, which pass them to the app listeners through
 * ProcessLcrCallbackGateExecutor: on the main thread, on the main thread only when no cancel is
 * pending, or on the delivering thread. reset() closes every gate and queues feature teardown, so
 * any command or callback that reaches a gate afterwards is discarded.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentLoyaltyResult;
import com.squareup.cardreader.lcr.CrPaymentNdefResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentVasProtocol;
import com.squareup.cardreader.lcr.CrSecureSessionEventType;
import com.squareup.cardreader.lcr.CrSecureSessionMessageType;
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
import com.squareup.securetouch.SecureTouchFeatureNativeListener;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.thread.executor.MainThread;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The class process all the requests and responses from card reader SDK
 */
public class CardReaderSwig implements CardReaderDispatch {

  /**
   * This field and the next two are package-private, not private like the other feature fields, so
   * code in the same package can reach these three feature objects.
   */
  final CardReaderFeatureLegacy cardReaderFeature;
  final PaymentFeatureLegacy paymentFeature;
  final SecureSessionFeatureLegacy secureSessionFeature;
  private final CoreDumpFeatureLegacy coreDumpFeature;
  private final EventLogFeatureLegacy eventLogFeature;
  private final FirmwareUpdateFeatureLegacy firmwareUpdateFeature;
  private final PowerFeatureLegacy powerFeature;
  /**
   * Typed by an interface, unlike the other features. It receives internalListener in
   * initializeFeatures() and is reset with the rest.
   */
  private final SecureTouchFeatureInterface secureTouchFeature;
  private final SystemFeatureLegacy systemFeature;
  private final TamperFeatureLegacy tamperFeature;
  private final UserInteractionFeatureLegacy userInteractionFeature;

  /**
   * These app-side listeners receive the callbacks that InternalListener and
   * InternalPaymentListener forward. The features only ever see the two internal listeners.
   */
  private final CardReaderListener cardReaderListener;
  private final CardReaderDispatch.FirmwareUpdateListener firmwareUpdateListener;
  private final PaymentListener paymentListener;
  private final NfcPaymentListener nfcPaymentListener;
  private final CompletedPaymentListener completedPaymentListener;
  private final MainThread mainThread;
  /**
   * Every feature call made by this class runs on this executor, including the teardown queued by
   * reset(). The constructor accepts an ExecutorService, but only execute() is used.
   */
  private final Executor cardReaderExecutor;
  private final SecureSessionRevocationFeature secureSessionRevocationFeature;
  private final CardReaderFactory cardReaderFactory;
  private final CardReader cardReader;
  private final BluetoothUtils bluetoothUtils;
  private final CardReaderListeners cardReaderListeners;
  /**
   * Gate for commands. It is built in the constructor and shares isCardReaderAlive with the
   * callback gate and OneTimeExecutor.
   */
  private final SendToLcrGateExecutor sendToLcrGateExecutor;
  /**
   * Gate for callbacks. The same instance is handed to InternalPaymentListener, so payment and
   * non-payment callbacks obey the same alive flag.
   */
  private final ProcessLcrCallbackGateExecutor processLcrCallbackGateExecutor;
  private final InternalListener internalListener;
  private final InternalPaymentListener internalPaymentListener;
  /**
   * Holds the set of one-time requests already queued. reset() clears it.
   */
  private final OneTimeExecutor oneTimeExecutor;

  /**
   * Delay in milliseconds between a call to requestFirmwareManifest() and the moment the request
   * is offered to OneTimeExecutor.
   */
  private static final int QUIRK_CRQ_INIT_DELAY_MS = 1000;
  /**
   * Counts cancelPayment() calls that are queued but not yet run. It is incremented on the
   * caller's thread and decremented on cardReaderExecutor once paymentFeature.cancelPayment()
   * returns. While it is above zero, callbacks routed with MainThreadIfNoPendingCancel are
   * dropped. For example, two quick cancels raise it to 2, it falls to 1 after the first runs, and
   * callbacks flow again only at 0.
   */
  private final AtomicInteger pendingCancels = new AtomicInteger(0);
  /**
   * Starts true and is set to false only by reset(). Both gates and OneTimeExecutor read it, so
   * once it is false every later command, callback and one-time request through them is discarded.
   */
  private final AtomicBoolean isCardReaderAlive = new AtomicBoolean(true);

  /**
   * Stores the injected collaborators and builds the helpers. InternalPaymentListener is given the
   * callback gate and its listeners explicitly because it is a static class and cannot read them
   * from this instance.
   */
  @Inject CardReaderSwig(
      MainThread mainThread,
      ExecutorService cardReaderExecutor,
      CardReaderFeatureLegacy cardReaderFeature,
      CoreDumpFeatureLegacy coreDumpFeature,
      PaymentFeatureLegacy paymentFeature,
      EventLogFeatureLegacy eventLogFeature,
      FirmwareUpdateFeatureLegacy firmwareUpdateFeature,
      PowerFeatureLegacy powerFeature,
      SecureSessionFeatureLegacy secureSessionFeature,
      SecureTouchFeatureInterface secureTouchFeature,
      SystemFeatureLegacy systemFeature,
      TamperFeatureLegacy tamperFeature,
      UserInteractionFeatureLegacy userInteractionFeature,
      CardReaderListener cardReaderListener,
      CardReaderDispatch.FirmwareUpdateListener firmwareUpdateListener,
      PaymentListener paymentListener,
      NfcPaymentListener nfcPaymentListener,
      CompletedPaymentListener completedPaymentListener,
      SecureSessionRevocationFeature secureSessionRevocationFeature,
      CardReader cardReader,
      CardReaderFactory cardReaderFactory,
      BluetoothUtils bluetoothUtils,
      CardReaderListeners cardReaderListeners) {
    this.mainThread = mainThread;
    this.cardReaderExecutor = cardReaderExecutor;
    this.cardReaderFeature = cardReaderFeature;
    this.coreDumpFeature = coreDumpFeature;
    this.eventLogFeature = eventLogFeature;
    this.firmwareUpdateFeature = firmwareUpdateFeature;
    this.paymentFeature = paymentFeature;
    this.powerFeature = powerFeature;
    this.secureSessionFeature = secureSessionFeature;
    this.secureTouchFeature = secureTouchFeature;
    this.systemFeature = systemFeature;
    this.tamperFeature = tamperFeature;
    this.userInteractionFeature = userInteractionFeature;
    this.cardReaderListener = cardReaderListener;
    this.firmwareUpdateListener = firmwareUpdateListener;
    this.paymentListener = paymentListener;
    this.nfcPaymentListener = nfcPaymentListener;
    this.completedPaymentListener = completedPaymentListener;
    this.secureSessionRevocationFeature = secureSessionRevocationFeature;
    this.cardReader = cardReader;
    this.cardReaderFactory = cardReaderFactory;
    this.bluetoothUtils = bluetoothUtils;
    this.cardReaderListeners = cardReaderListeners;

    // InternalListener, OneTimeExecutor and both gates are inner classes, so they read
    // isCardReaderAlive, pendingCancels and the features straight from this instance.
    this.internalListener = new InternalListener();
    this.oneTimeExecutor = new OneTimeExecutor();
    this.sendToLcrGateExecutor = new SendToLcrGateExecutor();
    this.processLcrCallbackGateExecutor = new ProcessLcrCallbackGateExecutor();
    this.internalPaymentListener =
        new InternalPaymentListener(
            processLcrCallbackGateExecutor,
            paymentListener,
            cardReaderListener,
            nfcPaymentListener,
            completedPaymentListener);
  }

  /**
   * The backend-initialized notice is posted to the main thread only after initializeCardreader()
   * has returned on the executor, so listeners hear of it afterwards. It goes straight to
   * mainThread and does not pass the callback gate.
   */
  @Override public void initializeCardReader() {
    sendToLcrGateExecutor.execute(() -> {
      cardReaderFeature.initializeCardreader(internalListener);
      mainThread.execute(cardReaderListener::onCardReaderBackendInitialized);
    });
  }

  /**
   * The task checks getCardreader() when it runs, not when it is queued. If that returns null,
   * which the log treats as this instance beginning tear down, no feature is initialized. The call
   * should therefore follow initializeCardReader() on the same executor.
   */
  @Override public void initializeFeatures(final int mcc, final int currencyCode) {
    sendToLcrGateExecutor.execute(() -> {
      if (cardReaderFeature.getCardreader() == null) {
        Timber.tag("CardReaderSwig").d("This CardReader instance is beginning tear down, ignoring");
        return;
      }

      // Each of these features reports through the shared internalListener. Their initialize calls
      // all run inside this one queued task, in this order.
      coreDumpFeature.initialize(internalListener);
      eventLogFeature.initialize(internalListener);
      firmwareUpdateFeature.initialize(internalListener);
      powerFeature.initialize(internalListener);
      systemFeature.initialize(internalListener);
      tamperFeature.initialize(internalListener);
      // userInteractionFeature takes no listener, unlike the features around it.
      userInteractionFeature.initialize();

      // The payment feature gets internalPaymentListener rather than internalListener, along with
      // mcc and currencyCode exactly as passed in.
      paymentFeature.initializePayment(internalPaymentListener, mcc, currencyCode);
      secureTouchFeature.initialize(internalListener);
    });
  }

  /**
   * The alive flag is cleared first so that no new command or callback gets in while teardown is
   * queued. The teardown task goes straight to cardReaderExecutor because SendToLcrGateExecutor
   * would now drop it.
   */
  @Override public void reset() {
    isCardReaderAlive.set(false);
    // Queued behind all pending cardReaderExecutor commands before resetting features
    cardReaderExecutor.execute(() -> {
      // Feature resets run in this fixed order inside one task. Revocation is reset before the
      // secure session, and cardReaderFeature is reset last, after all the others.
      coreDumpFeature.resetCoreDumpFeature();
      paymentFeature.resetEmvFeature();
      eventLogFeature.resetEventLogFeature();
      firmwareUpdateFeature.resetFirmwareFeature();
      powerFeature.resetPowerFeature();
      systemFeature.resetSystemFeature();
      tamperFeature.resetTamperFeature();
      userInteractionFeature.resetUserInteractionFeature();
      secureSessionRevocationFeature.reset();
      secureSessionFeature.resetSecureSession();
      secureTouchFeature.reset();
      cardReaderFeature.resetCardreader();
    });

    // This runs at once on the calling thread, not on the executor, so the one-time record can be
    // cleared before the queued teardown has run.
    oneTimeExecutor.reset();
  }

  /**
   * Revocation is initialized before the secure session in the same task, and both report to
   * internalListener.
   */
  @Override public void initializeSecureSession() {
    sendToLcrGateExecutor.execute(() -> {
      secureSessionRevocationFeature.initializeFeature(internalListener);
      secureSessionFeature.initializeSecureSession(internalListener);
    });
  }

  /**
   * Only queues reinitialization. Results come back through the secure session callbacks on
   * InternalListener.
   */
  @Override public void reinitializeSecureSession() {
    sendToLcrGateExecutor.execute(() -> secureSessionFeature.reinitialize(internalListener));
  }

  /**
   * Package-private accessor for the listener given to every feature except payment and user
   * interaction.
   */
  InternalListener getInternalListener() {
    return internalListener;
  }

  /**
   * Like most commands below, this only queues the call and returns. Progress and results come
   * back later through the firmware callbacks on InternalListener.
   */
  @Override public void updateFirmware(final Asset asset) {
    sendToLcrGateExecutor.execute(() -> firmwareUpdateFeature.update(asset));
  }

  /**
   * Method references such as this one are bound when the command is issued, but the feature
   * method runs only when the executor reaches the task.
   */
  @Override public void pauseFirmwareUpdate() {
    sendToLcrGateExecutor.execute(firmwareUpdateFeature::pauseUpdates);
  }

  @Override public void requestPowerStatus() {
    sendToLcrGateExecutor.execute(powerFeature::requestPowerStatus);
  }

  @Override public void forgetReader() {
    sendToLcrGateExecutor.execute(cardReaderFeature::forgetCardReader);
  }

  @Override public void powerOff() {
    sendToLcrGateExecutor.execute(powerFeature::powerOff);
  }

  @Override public void powerOn() {
    sendToLcrGateExecutor.execute(cardReaderFeature::powerOnReader);
  }

  /**
   * Only the first tamper status request since the last reset() reaches the feature. Later calls
   * return without queuing anything.
   */
  @Override public void requestTamperStatus() {
    oneTimeExecutor.execute(OneTimeMessage.REQUEST_TAMPER_STATUS, tamperFeature::requestTamperStatus);
  }

  /**
   * Tracked separately from REQUEST_TAMPER_STATUS, so each of the two tamper requests can be sent
   * once.
   */
  @Override public void requestTamperData() {
    oneTimeExecutor.execute(OneTimeMessage.REQUEST_TAMPER_DATA, tamperFeature::requestTamperData);
  }

  /**
   * Not once-only: each call queues another clearFlaggedStatus().
   */
  @Override public void clearFlaggedTamperStatus() {
    sendToLcrGateExecutor.execute(tamperFeature::clearFlaggedStatus);
  }

  @Override public void triggerCoreDump() {
    sendToLcrGateExecutor.execute(coreDumpFeature::triggerCoreDump);
  }

  @Override public void requestCoreDump() {
    sendToLcrGateExecutor.execute(coreDumpFeature::checkForCoreDump);
  }

  @Override public void retrieveCoreDump() {
    sendToLcrGateExecutor.execute(coreDumpFeature::retrieveCoreDump);
  }

  @Override public void eraseCoreDump() {
    sendToLcrGateExecutor.execute(coreDumpFeature::eraseCoreDump);
  }

  /**
   * Once-only, like the tamper requests. Repeated calls after the first are ignored until reset()
   * clears the record.
   */
  @Override public void requestSystemInfo() {
    oneTimeExecutor.execute(OneTimeMessage.REQUEST_SYSTEM_INFO, systemFeature::requestSystemInfo);
  }

  @Override public void checkCardPresence() {
    sendToLcrGateExecutor.execute(paymentFeature::checkCardPresence);
  }

  @Override public void enableSwipePassthrough(final boolean enable) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.enableSwipePassthrough(enable));
  }

  /**
   * The delayed task runs on the main thread, and OneTimeExecutor then queues the request on
   * cardReaderExecutor. Both the alive check and the once-only check happen when the delay ends,
   * not at call time. For example, a reset() within the 1000 ms window drops the request, and two
   * calls inside the window still send only one.
   */
  @Override public void requestFirmwareManifest() {
    // The manifest request is delayed after reader initialization.
    mainThread.executeDelayed(() ->
        oneTimeExecutor.execute(OneTimeMessage.REQUEST_FIRMWARE_MANIFEST, firmwareUpdateFeature::requestManifest),
        QUIRK_CRQ_INIT_DELAY_MS
    );
  }

  /**
   * The server payload is passed through to the secure session feature without being read here.
   */
  @Override public void processSecureSessionMessageFromServer(final byte[] payload) {
    sendToLcrGateExecutor.execute(() -> secureSessionFeature.processServerMessage(payload));
  }

  @Override public void notifySecureSessionServerError() {
    sendToLcrGateExecutor.execute(() -> secureSessionFeature.notifySecureSessionServerError());
  }

  /**
   * Payment results arrive on InternalPaymentListener, and most of them are suppressed while a
   * cancelPayment() is pending.
   */
  @Override public void startPaymentInteraction(PaymentInteraction paymentInteraction) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.startPaymentInteraction(paymentInteraction));
  }

  /**
   * timeMillis is forwarded to the payment feature as is.
   */
  @Override public void getCardInfo(long timeMillis) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.getCardInfo(timeMillis));
  }

  @Override public void sendReaderPowerupHint(final int timeoutSeconds) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.sendReaderPowerupHint(timeoutSeconds));
  }

  /**
   * TMN bytes are forwarded untouched. The related TMN callbacks come back on the delivering
   * thread rather than the main thread.
   */
  @Override public void sendTmnDataToReader(byte[] tmnBytes) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.sendTmnBytesToReader(tmnBytes));
  }

  @Override public void ackTmnWriteNotify() {
    sendToLcrGateExecutor.execute(paymentFeature::ackTmnWriteNotify);
  }

  @Override public void cancelTmnRequest() {
    sendToLcrGateExecutor.execute(paymentFeature::cancelTmnRequest);
  }

  @Override public void startTmnMiryo(byte[] miryoData, String miryoTransactionId) {
    sendToLcrGateExecutor.execute(
        () -> paymentFeature.startTmnMiryo(miryoData, miryoTransactionId));
  }

  @Override public void startVasOnly(byte[] merchantLoyaltyId) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.startVasOnly(merchantLoyaltyId));
  }

  /**
   * The increment happens before queuing, so callbacks that reach the main thread from now on are
   * suppressed at once. The decrement runs only after the feature has handled the cancel. If the
   * gate is closed the task is never queued and the count stays raised, but by then the callback
   * gate drops everything anyway.
   */
  @Override public void cancelPayment() {
    pendingCancels.incrementAndGet();
    sendToLcrGateExecutor.execute(() -> {
      paymentFeature.cancelPayment();
      pendingCancels.decrementAndGet();
    });
  }

  /**
   * The chosen application goes back to the payment feature, normally in answer to
   * onListApplications.
   */
  @Override public void selectApplication(final EmvApplication application) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.selectApplication(application));
  }

  /**
   * The chosen account type goes back to the payment feature, normally in answer to
   * onAccountSelectionRequired.
   */
  @Override public void selectAccountType(CrPaymentAccountType accountType) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.selectAccountType(accountType));
  }

  @Override public void onPinPadReset() {
    sendToLcrGateExecutor.execute(secureSessionFeature::onPinPadReset);
  }

  /**
   * PIN digits are sent one task per digit, so they reach the secure session feature in the order
   * they were queued.
   */
  @Override public void onPinDigitEntered(final int digit) {
    sendToLcrGateExecutor.execute(() -> secureSessionFeature.onPinDigitEntered(digit));
  }

  @Override public void onPinBypass() {
    sendToLcrGateExecutor.execute(secureSessionFeature::onPinBypass);
  }

  /**
   * Queued after any digit tasks already submitted, so the block covers every digit entered before
   * this call.
   */
  @Override public void submitPinBlock() {
    sendToLcrGateExecutor.execute(secureSessionFeature::submitPinBlock);
  }

  /**
   * Secure touch application events go to the secure touch feature on the executor like any other
   * command.
   */
  @Override
  public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent secureTouchApplicationEvent) {
    sendToLcrGateExecutor.execute(() -> secureTouchFeature.onSecureTouchApplicationEvent(secureTouchApplicationEvent));
  }

  @Override public void processARPC(final byte[] data) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.processARPC(data));
  }

  /**
   * Feature flags go to the system feature as the proto message passed in.
   */
  @Override public void setReaderFeatureFlags(ReaderProtos.ReaderFeatureFlags featureFlags) {
    sendToLcrGateExecutor.execute(() -> systemFeature.setReaderFeatureFlags(featureFlags));
  }

  @Override public void identify() {
    sendToLcrGateExecutor.execute(userInteractionFeature::identify);
  }

  /**
   * The NDEF read result comes back through onReadNdefComplete, which is suppressed while a cancel
   * is pending.
   */
  @Override
  public void startReadNdef(NdefApplicationType ndefApplicationType, byte[] merchantId) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.startReadNdef(ndefApplicationType, merchantId));
  }

  /**
   * The override flag is forwarded as is. The result comes back through onWriteNdefComplete.
   */
  @Override
  public void startWriteNdef(NdefCard ndefCard, boolean override) {
    sendToLcrGateExecutor.execute(() -> paymentFeature.startWriteNdef(ndefCard, override));
  }

  /**
   * This method execute {@code runnable} on the main thread only if there are no pending cancels.
   * Otherwise, {@code runnable} is never executed. It should be used to call payment callback
   * execution passed to LCR.
   */
  private void executeOnMainSyncIfNoPendingCancel(final Runnable runnable) {
    // Blocking here keeps the callback thread from delivering its next callback until the main
    // thread has made the pending-cancel decision for this one.
    CountDownLatch latch = new CountDownLatch(1);
    mainThread.execute(() -> {
      boolean isSafe = pendingCancels.get() == 0; // Pending Cancels and executing the callback must be atomic.
      latch.countDown(); // Ensure following lines will be executed quickly after to avoid deadlocking the caller
      if (isSafe) runnable.run();
    });

    try {
      latch.await();
    } catch (InterruptedException e) {
      // Thread.interrupted() clears the interrupt flag before the exception is rethrown as
      // unchecked. The runnable is already posted, so it may still run on the main thread.
      Thread.interrupted();
      throw new RuntimeException(e);
    }
  }

  /**
   * Command gate. Once isCardReaderAlive is false it drops the runnable silently; otherwise it
   * queues the runnable unchanged on cardReaderExecutor.
   */
  private class SendToLcrGateExecutor {
    void execute(final Runnable runnable) {
      if (!isCardReaderAlive.get()) return;

      cardReaderExecutor.execute(runnable);
    }
  }

  /**
   * Lets the static InternalPaymentListener route callbacks without holding this outer instance.
   * processOn chooses the thread.
   */
  public interface LcrCallbackExecutor {
    void execute(Runnable runnable, ProcessLcrCallbackThread processOn);
  }

  /**
   * MainThreadIfNoPendingCancel posts to the main thread, waits for the decision and drops the
   * call if a cancel is pending. MainThread posts without waiting. SameThread runs on whichever
   * thread delivered the callback.
   */
  public enum ProcessLcrCallbackThread {
    MainThreadIfNoPendingCancel,
    MainThread,
    SameThread
  }

  /**
   * Callback gate. Like the command gate, it discards everything once reset() has cleared the
   * alive flag, whatever thread was requested.
   */
  private class ProcessLcrCallbackGateExecutor implements LcrCallbackExecutor {
    @Override
    public void execute(final Runnable runnable, final ProcessLcrCallbackThread processLcrCallbackThread) {
      if (!isCardReaderAlive.get()) return;

      switch (processLcrCallbackThread) {
        case MainThreadIfNoPendingCancel:
          executeOnMainSyncIfNoPendingCancel(runnable);
          break;
        case MainThread:
          mainThread.execute(runnable);
          break;
        case SameThread:
          // Runs synchronously on the delivering thread. Below it is used only for the TMN-related
          // payment callbacks.
          runnable.run();
          break;
        default:
          // Reached only if a new enum value is added without a case here. A null value would
          // already have failed in the switch with a NullPointerException.
          throw new IllegalArgumentException("Invalid process lcr callback enum: " + processLcrCallbackThread);
      }
    }
  }

  /**
   * A single listener object for all the non-payment features. Each method captures its arguments
   * in a lambda and forwards them to cardReaderListener, firmwareUpdateListener or
   * paymentListener. Every method here uses the plain MainThread route, so a pending cancel never
   * suppresses these callbacks.
   */
  class InternalListener
      implements CardReaderFeatureLegacy.CardReaderFeatureListener, CoreDumpFeatureLegacy.CoreDumpFeatureListener,
      EventLogFeatureLegacy.EventLogFeatureListener, CardReaderDispatch.FirmwareUpdateListener,
      PowerFeatureLegacy.PowerListener, SecureSessionFeatureLegacy.SecureSessionListener ,
      SecureTouchFeatureNativeListener,
      SystemFeatureLegacy.SystemFeatureListener,
      TamperFeatureLegacy.TamperListener {
    /**
     * Both protocol versions are forwarded together with the result, so the listener can compare
     * the SDK and reader versions.
     */
    @Override public void onCommsVersionAcquired(final CrCommsVersionResult commsVersionResult,
        final AssetUpdateRequest.CommsProtocolVersion lcrVersion,
        final AssetUpdateRequest.CommsProtocolVersion readerVersion) {
      processLcrCallbackGateExecutor.execute(
          () -> cardReaderListener.onCommsVersionAcquired(commsVersionResult, lcrVersion, readerVersion), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onCommsRateUpdated(final ReaderEventLogger.CommsRate commsRate) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onCommsRateUpdated(commsRate), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onReaderReady(CrCardreaderType lcrReaderType) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onReaderReady(lcrReaderType), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * The feature's timeout is reported under a different listener name,
     * onAudioReaderFailedToConnect.
     */
    @Override public void onAudioConnectionTimeout() {
      processLcrCallbackGateExecutor.execute(cardReaderListener::onAudioReaderFailedToConnect, ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Battery info is reported to the listener as onPowerStatus.
     */
    @Override public void onPowerReceived(CardReaderBatteryInfo batteryInfo) {
      processLcrCallbackGateExecutor.execute(() ->  cardReaderListener.onPowerStatus(batteryInfo), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onCoreDumpTriggered(final boolean wasTriggered) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onCoreDumpTriggered(wasTriggered), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onCoreDumpExists(final boolean exists) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onCoreDumpExists(exists), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * The three byte counters are forwarded unchanged. No percentage is worked out here.
     */
    @Override public void onCoreDumpProgress(final int bytesReceived, final int bytesSoFar,
        final int bytesTotal) {
      processLcrCallbackGateExecutor.execute(() ->
          cardReaderListener.onCoreDumpProgress(bytesReceived, bytesSoFar, bytesTotal), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Key and data bytes are passed on as separate arrays.
     */
    @Override public void onCoreDumpReceived(final byte[] keyBytes, final byte[] dataBytes) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onCoreDumpReceived(keyBytes, dataBytes), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onCoreDumpErased() {
      processLcrCallbackGateExecutor.execute(cardReaderListener::onCoreDumpErased, ProcessLcrCallbackThread.MainThread);
    }

    /**
     * messageType is not forwarded. The listener gets only the packet bytes.
     */
    @Override public void onSecureSessionSendToServer(CrSecureSessionMessageType messageType, final byte[] packet) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onSecureSessionSendToServer(packet), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Only SESSION_VALID counts as valid. Every other event type, including any added later, is
     * reported as invalid, and sessionData is ignored.
     */
    @Override
    public void onSecureSessionEvent(
        SecureSessionFeatureLegacy.SecureSessionData sessionData, final CrSecureSessionEventType eventType
    ) {
      processLcrCallbackGateExecutor.execute(() -> {
                if (eventType == CrSecureSessionEventType.CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID) {
                  cardReaderListener.onSecureSessionValid();
                } else {
                  cardReaderListener.onSecureSessionInvalid();
                }
              }, ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Title, description and uxHint are forwarded unchanged for the listener to show.
     */
    @Override public void onSecureSessionDenied(final String localizedTitle,
        final String localizedDescription, CrSecureSessionUxHint uxHint) {
      processLcrCallbackGateExecutor.execute(() ->
          cardReaderListener.onSecureSessionDenied(localizedTitle, localizedDescription, uxHint), ProcessLcrCallbackThread.MainThread);
    }

    public void onSecureSessionRevoked(final String localizedTitle,
        final String localizedDescription, final CrSecureSessionUxHint uxHint) {
      processLcrCallbackGateExecutor.execute(() -> onSecureSessionRevokedWorkload(
          localizedTitle, localizedDescription, uxHint), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Package-private and ungated, so calling it directly skips the isCardReaderAlive check. The
     * steps run in this order: tell the listener through onSecureSessionDenied, log with the
     * reader info, forget the reader, destroy it in the factory by id, then unpair its Bluetooth
     * address. The reader info is read again after forget() to get that address.
     */
    void onSecureSessionRevokedWorkload(final String localizedTitle,
        final String localizedDescription, final CrSecureSessionUxHint uxHint) {
      cardReaderListener.onSecureSessionDenied(localizedTitle, localizedDescription, uxHint);
      cardReaderListeners.getReaderEventLogger()
          .logSecureSessionRevoked(cardReader.getCardReaderInfo(), localizedTitle, localizedDescription, uxHint);
      cardReader.forget();
      cardReaderFactory.destroy(cardReader.getId());
      bluetoothUtils.unpairDevice(cardReader.getCardReaderInfo().getAddress());
    }

    /**
     * Secure session errors are forwarded as the raw result value.
     */
    @Override public void onSecureSessionError(final CrSecureSessionResult secureSessionResult) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onSecureSessionError(secureSessionResult), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Tamper status is reported to the listener as onTamperStatus. Requests for it are once-only
     * per reset cycle.
     */
    @Override public void onTamperStatusReceived(final CrTamperStatus tamperStatus) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onTamperStatus(tamperStatus), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onTamperDataReceived(final byte[] tamperData) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onTamperData(tamperData), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Manifest callbacks go to firmwareUpdateListener, not cardReaderListener, together with
     * requiredUpdate and the SDK protocol version.
     */
    @Override public void onManifestReceived(final byte[] data, final boolean requiredUpdate,
        final AssetUpdateRequest.CommsProtocolVersion lcrVersion) {
      processLcrCallbackGateExecutor.execute(() -> firmwareUpdateListener.onManifestReceived(data, requiredUpdate, lcrVersion), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onFirmwareUpdateProgress(final int percentComplete) {
      processLcrCallbackGateExecutor.execute(() -> firmwareUpdateListener.onFirmwareUpdateProgress(percentComplete), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onFirmwareUpdateSuccess() {
      processLcrCallbackGateExecutor.execute(firmwareUpdateListener::onFirmwareUpdateSuccess, ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onFirmwareUpdateError(final CrsFirmwareUpdateResult result) {
      processLcrCallbackGateExecutor.execute(() -> firmwareUpdateListener.onFirmwareUpdateError(result), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * The version array is forwarded as received.
     */
    @Override public void onVersionInfo(FirmwareAssetVersionInfo[] firmwareVersions) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onVersionInfo(firmwareVersions), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * The country code string is forwarded unchanged.
     */
    @Override public void onTmsCountryCode(String tmsCountryCode) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onTmsCountryCode(tmsCountryCode), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onFirmwareVersionReceived(final String firmwareVersion) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onFirmwareVersionReceived(firmwareVersion), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onHardwareSerialNumberReceived(final String hardwareSerialNumber) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onHardwareSerialNumberReceived(hardwareSerialNumber), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onChargeCycleCountReceived(final int chargeCycleCount) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onChargeCycleCountReceived(chargeCycleCount), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * The supported flag and the capability list are forwarded together. No check is made that
     * they agree.
     */
    @Override public void onCapabilitiesReceived(final boolean capabilitiesSupported,
        final List<CrsCapability> capabilityList) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onCapabilitiesReceived(capabilitiesSupported, capabilityList), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onReaderError(CrsReaderError error) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.onReaderError(error), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Event log entries are reported to the listener as logEvent.
     */
    @Override public void onEventLogReceived(final ReaderEventLogger.FirmwareEventLog entry) {
      processLcrCallbackGateExecutor.execute(() -> cardReaderListener.logEvent(entry), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * This callback and the secure touch callbacks below go to paymentListener on the plain
     * main-thread route, so PIN prompts are not suppressed by a pending cancel.
     */
    @Override public void onPinRequested(PinRequestData pinRequestData) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onSoftwarePinRequested(pinRequestData), ProcessLcrCallbackThread.MainThread);
    }

    /**
     * Hardware PIN requests come from the secure touch feature. Software ones arrive through
     * onPinRequested above.
     */
    @Override
    public void hardwarePinRequested(SecureTouchPinRequestData secureTouchPinRequestData) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onHardwarePinRequested(secureTouchPinRequestData), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void secureTouchFeatureEvent(SecureTouchFeatureEvent secureTouchFeatureEvent) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onSecureTouchPinPadEvent(secureTouchFeatureEvent), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void secureTouchEnabled() {
      processLcrCallbackGateExecutor.execute(paymentListener::onSecureTouchEnabled, ProcessLcrCallbackThread.MainThread);
    }

    @Override public void secureTouchDisabled() {
      processLcrCallbackGateExecutor.execute(paymentListener::onSecureTouchDisabled, ProcessLcrCallbackThread.MainThread);
    }
  }

  /**
   * Static and public, it depends only on its constructor arguments, so it can be built with any
   * LcrCallbackExecutor. Most callbacks use MainThreadIfNoPendingCancel so that a queued
   * cancelPayment() suppresses them. Card presence uses MainThread, and the TMN callbacks run on
   * the delivering thread.
   */
  public static class InternalPaymentListener implements PaymentFeatureLegacy.PaymentFeatureListener {

    private final LcrCallbackExecutor processLcrCallbackGateExecutor;
    private final PaymentListener paymentListener;
    private final CardReaderListener cardReaderListener;
    private final CompletedPaymentListener completedPaymentListener;
    private final NfcPaymentListener nfcPaymentListener;

    public InternalPaymentListener(LcrCallbackExecutor processLcrCallbackGateExecutor, PaymentListener paymentListener,
        CardReaderListener cardReaderListener, NfcPaymentListener nfcPaymentListener,
        CompletedPaymentListener completedPaymentListener) {
      this.processLcrCallbackGateExecutor = processLcrCallbackGateExecutor;
      this.paymentListener = paymentListener;
      this.cardReaderListener = cardReaderListener;
      this.nfcPaymentListener = nfcPaymentListener;
      this.completedPaymentListener = completedPaymentListener;
    }

    @Override public void onUseChipCard() {
      processLcrCallbackGateExecutor.execute(paymentListener::onUseChipCard, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Logged on the callback thread before the gate, so the line appears even after reset().
     * Presence changes are not suppressed by a pending cancel.
     */
    @Override public void onCardPresenceChange(final boolean present) {
      Timber.tag("CardReaderSwig").d("onCardPresenceChange: %s", present);
      processLcrCallbackGateExecutor.execute(
          () -> cardReaderListener.onCardPresenceChange(present), ProcessLcrCallbackThread.MainThread);
    }

    @Override public void onCardRemovedDuringPayment() {
      processLcrCallbackGateExecutor.execute(paymentListener::onCardRemovedDuringPayment, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onCardError() {
      processLcrCallbackGateExecutor.execute(paymentListener::onCardError, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The application list is forwarded for selection. The answer returns through
     * selectApplication().
     */
    @Override public void onListApplications(final EmvApplication[] applications) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onListApplications(applications), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The answer returns through selectAccountType(). The language preferences and application id
     * are forwarded as is.
     */
    @Override
    public void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes,
        List<String> languagePrefs, String applicationId) {
      processLcrCallbackGateExecutor.execute(
          () -> paymentListener.onAccountSelectionRequired(accountTypes, languagePrefs, applicationId), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The TMN callbacks from here on run on the delivering thread and skip the pending-cancel
     * check.
     */
    @Override public void onTmnDataToTmn(String transactionId, byte[] paymentData) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onTmnDataToTmn(transactionId, paymentData), ProcessLcrCallbackThread.SameThread);
    }

    @Override public void onTmnTransactionComplete(com.squareup.cardreader.lcr.TmnTransactionResult tmnTransactionResult,
        PaymentTimings paymentTimings) {
      processLcrCallbackGateExecutor.execute(
          () -> paymentListener.onTmnTransactionComplete(tmnTransactionResult, paymentTimings), ProcessLcrCallbackThread.SameThread);
    }

    @Override public void onTmnWriteNotify(int balanceBefore, int amount, byte[] data) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onTmnWriteNotify(balanceBefore, amount, data), ProcessLcrCallbackThread.SameThread);
    }

    /**
     * The TMN display message, amount and balance are forwarded as given.
     */
    @Override public void onDisplayRequest(CrsTmnMessage displayMessage, String amount, String balance) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onDisplayRequest(displayMessage, amount, balance), ProcessLcrCallbackThread.SameThread);
    }

    @Override public void onAudioRequest(CrsTmnAudio audioMessage) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onAudioRequest(audioMessage), ProcessLcrCallbackThread.SameThread);
    }

    /**
     * Unlike the TMN audio request above, this callback goes through the pending-cancel check on
     * the main thread.
     */
    @Override public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onAudioVisualRequest(audioVisualId), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The finished flag is forwarded unchanged, so the listener decides when the VAS exchange is
     * over.
     */
    @Override public void onVasResponse(byte[] merchantLoyaltyId, byte[] buyerLoyaltyData,
        CrPaymentVasProtocol vasProtocol, CrPaymentLoyaltyResult loyaltyResult, boolean finished) {
      processLcrCallbackGateExecutor.execute(() ->
          paymentListener.onVasResponse(merchantLoyaltyId, buyerLoyaltyData, vasProtocol, loyaltyResult, finished), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onReadNdefComplete(NdefCard ndefCard, CrPaymentNdefResult ndefResult) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onReadNdefComplete(ndefCard, ndefResult), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onWriteNdefComplete(CrPaymentNdefResult ndefResult) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onWriteNdefComplete(ndefResult), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The authorization request is dropped while a cancel is pending, so no authorization is
     * started for a payment being cancelled.
     */
    @Override
    public void onSendAuthorization(final byte[] encryptedCardData, boolean cardPresenceRequired,
                                    CardInfo cardInfo) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.sendAuthorization(encryptedCardData, cardPresenceRequired, cardInfo), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Same cancel gating as the contact authorization above.
     */
    @Override public void onSendContactlessAuthorization(final byte[] encryptedCardData, CardInfo cardInfo) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.sendContactlessAuthorization(encryptedCardData, cardInfo), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Unlike the other authorization callbacks, the TMN one runs on the delivering thread, not the
     * main thread.
     */
    @Override
    public void onSendTmnAuthorization(byte[] encryptedCardData) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.sendTmnAuthorization(encryptedCardData), ProcessLcrCallbackThread.SameThread);
    }

    @Override public void onSigRequested() {
      processLcrCallbackGateExecutor.execute(paymentListener::onSigRequested, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Chip approvals go to completedPaymentListener as onSmartPaymentApproved, with the
     * offline-approval flag and timings.
     */
    @Override public void onICCApproved(final CardReaderInfo cardReaderInfo,
        final byte[] encryptedCardData,
        final CrPaymentStandardMessage standardMessage, final boolean approvedOffline,
        final PaymentTimings paymentTimings) {
      processLcrCallbackGateExecutor.execute(() -> completedPaymentListener.onSmartPaymentApproved(cardReaderInfo, encryptedCardData,
                  standardMessage, approvedOffline, paymentTimings), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Reversals are reported to completedPaymentListener as onSmartPaymentReversed.
     */
    @Override
    public void onICCReversed(final CardReaderInfo cardReaderInfo, final byte[] encryptedCardData,
                              final CrPaymentStandardMessage standardMessage, final PaymentTimings paymentTimings) {
      processLcrCallbackGateExecutor.execute(() -> completedPaymentListener.onSmartPaymentReversed(cardReaderInfo, encryptedCardData,
                              standardMessage, paymentTimings), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override
    public void onICCDeclined(final CardReaderInfo cardReaderInfo, final byte[] encryptedCardData,
                              final CrPaymentStandardMessage standardMessage, final PaymentTimings paymentTimings) {
      processLcrCallbackGateExecutor.execute(() -> completedPaymentListener.onSmartPaymentDeclined(cardReaderInfo, encryptedCardData,
          standardMessage, paymentTimings), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Termination carries no card data, only the reader info, the message and the timings.
     */
    @Override
    public void onPaymentTerminated(final CardReaderInfo cardReaderInfo,
                                    final CrPaymentStandardMessage standardMessage, final PaymentTimings paymentTimings) {
      processLcrCallbackGateExecutor.execute(() -> completedPaymentListener.onSmartPaymentTerminated(cardReaderInfo, standardMessage,
                              paymentTimings), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Passthrough swipes use the same cancel gating as normal swipes.
     */
    @Override
    public void onMagSwipePassthrough(final SwipeEvents.SuccessfulSwipe swipe) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onMagSwipePassthrough(swipe), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onCardholderNameReceived(final CardInfo cardInfo) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onCardholderNameReceived(cardInfo), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onMagswipeSuccess(final SwipeEvents.SuccessfulSwipe swipe) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onMagSwipeSuccess(swipe), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override
    public void onMagswipeFailure(SwipeEvents.FailedSwipe failedSwipe) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onMagSwipeFailed(failedSwipe), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The fallback indicator is forwarded so the listener knows why a swipe is being asked for.
     */
    @Override public void onSwipeForFallback(final CardTender.Card.ChipCardFallbackIndicator type) {
      processLcrCallbackGateExecutor.execute(() -> paymentListener.onSwipeForFallback(type), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The fallback type, the swipe and the message are forwarded together.
     */
    @Override public void onMagswipeFallbackSuccess(final CardTender.Card.ChipCardFallbackIndicator fallbackType,
        final SwipeEvents.SuccessfulSwipe swipe,
        final CrPaymentStandardMessage standardMessage) {
      processLcrCallbackGateExecutor.execute(() -> this.paymentListener.onMagswipeFallbackSuccess(fallbackType, swipe, standardMessage), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * The NFC callbacks from here on go to nfcPaymentListener, all with cancel gating.
     */
    @Override public void onPaymentNfcTimedOut(final PaymentTimings paymentTimings) {
      processLcrCallbackGateExecutor.execute(() ->
          nfcPaymentListener.onPaymentNfcTimedOut(paymentTimings), ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onNfcInterfaceUnavailable() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcInterfaceUnavailable, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onNfcTryAnotherCard() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcTryAnotherCard, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    /**
     * Reported under a different name, onNfcPresentCardAgain.
     */
    @Override public void onNfcTryAgain() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcPresentCardAgain, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onNfcSeePaymentDeviceForInstructions() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcSeePaymentDeviceForInstructions, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onNfcUnlockPaymentDevice() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcUnlockPaymentDevice, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onNfcCollision() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcCollision, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onNfcLimitExceededTryAnotherCard() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcLimitExceededTryAnotherCard, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onNfcLimitExceededInsertCard() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onNfcLimitExceededInsertCard, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onRequestTapCard() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onRequestTapCard, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }

    @Override public void onIssuerRequestedPresentCardAgain() {
      processLcrCallbackGateExecutor.execute(nfcPaymentListener::onIssuerRequestedPresentCardAgain, ProcessLcrCallbackThread.MainThreadIfNoPendingCancel);
    }
  }

  /**
   * Keys for OneTimeExecutor, one for each request that is sent at most once until reset().
   */
  enum OneTimeMessage {
    REQUEST_TAMPER_STATUS, REQUEST_TAMPER_DATA, REQUEST_FIRMWARE_MANIFEST, REQUEST_SYSTEM_INFO
  }

  /**
   * Records which one-time requests have been queued and refuses repeats.
   */
  private class OneTimeExecutor {
    /**
     * An insertion-ordered set of which only membership is ever read.
     */
    private final Set<OneTimeMessage> sentOneTimeMessages = new LinkedHashSet<>();

    /**
     * Forgets every sent message, so each one can be queued again by a later execute() if the
     * alive flag allows it.
     */
    void reset() {
      sentOneTimeMessages.clear();
    }

    /**
     * The alive check comes before add(), so a request dropped after reset() is not recorded.
     * add() returns false for a message already present, so a second REQUEST_TAMPER_STATUS call
     * queues nothing.
     */
    void execute(OneTimeMessage oneTimeMessage, final Runnable runnable) {
      if (!isCardReaderAlive.get()) return;

      if (sentOneTimeMessages.add(oneTimeMessage)) {
        cardReaderExecutor.execute(runnable);
      }
    }
  }
}
