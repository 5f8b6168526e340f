/*
 * Holds the single-slot listeners, the NFC listener stack, the BLE pairing set and the Rx relays
 * that the card reader code reads and writes. Every single-slot listener starts as the shared
 * UNSET_LISTENER object rather than null, and its unset method puts that object back. The NFC slot
 * is a stack, so the most recently set listener is the active one. Code that sends events calls
 * the publish and log methods, which push into relays. Subscribers read those events through the
 * matching Observable getters. Only the dipper and card-reader-data publishers call the thread
 * enforcer first.
 */
package com.squareup.cardreader;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.dipper.events.CardReaderDataEvent;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.dipper.events.TmnEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

@Deprecated
public class RealCardReaderListeners implements CardReaderListeners {
  /**
   * PublishRelays emit only to subscribers present at accept time and never emit error or
   * complete, so a late subscriber misses earlier events.
   */
  private final PublishRelay<DipperEvent> dipperEventRelay = PublishRelay.create();
  private final PublishRelay<CardReaderDataEvent> cardReaderDataEventRelay = PublishRelay.create();
  private final PublishRelay<ReaderOutputWrapper> readerOutputs = PublishRelay.create();
  private final PublishRelay<TmnEvent> tmnEventRelay = PublishRelay.create();
  private final PublishRelay<SecureTouchFeatureEvent> secureTouchEventRelay = PublishRelay.create();
  private final PublishRelay<ReaderEventLogger.PaymentFeatureEvent> paymentFeatureEventRelay =
      PublishRelay.create();
  /**
   * A BehaviorRelay replays its latest value to new subscribers; it is created empty, so
   * isSecureTouchEnabled() emits nothing until publishSecureTouchEnabled or
   * publishSecureTouchDisabled is called once.
   */
  private final BehaviorRelay<Boolean> isSecureTouchEnabledRelay = BehaviorRelay.create();

  private final ThreadEnforcer threadEnforcer;

  /**
   * A copy-on-write set lets listeners be added or removed while another thread iterates a
   * snapshot, and it ignores duplicate adds.
   */
  Set<BlePairingListener> blePairingListeners;
  LibraryLoadErrorListener libraryLoadErrorListener;
  CardReaderStatusListener cardReaderStatusListener;
  FirmwareUpdater.Listener firmwareUpdateListener;
  MagSwipeListener magSwipeListener;
  EmvListener emvListener;
  /**
   * This is a stack rather than a single slot, so a newer NFC listener can take over and the
   * previous one becomes active again when the newer one is removed.
   */
  ActiveListeners<NfcListener> nfcListener;
  PaymentCompletionListener paymentCompletionListener;
  PinRequestListener pinRequestListener;
  ReaderEventLogger readerEventLogger;
  AppleVasListener appleVasListener;
  NdefListener ndefListener;
  SecureTouchListener secureTouchListener;

  RealCardReaderListeners(@Main ThreadEnforcer threadEnforcer) {
    this.threadEnforcer = threadEnforcer;
    this.blePairingListeners = new CopyOnWriteArraySet<>();
    this.libraryLoadErrorListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.cardReaderStatusListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.firmwareUpdateListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.magSwipeListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.emvListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.nfcListener = new ActiveListeners<>();
    this.paymentCompletionListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.pinRequestListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.readerEventLogger = UnsetCardReaderListeners.UNSET_LISTENER;
    this.appleVasListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.ndefListener = UnsetCardReaderListeners.UNSET_LISTENER;
    this.secureTouchListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public MagSwipeListener getMagSwipeListener() {
    return magSwipeListener;
  }

  @Override public void setMagSwipeListener(MagSwipeListener magSwipeListener) {
    this.magSwipeListener = magSwipeListener;
  }

  @Override public void unsetMagSwipeListener() {
    magSwipeListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public CardReaderStatusListener getCardReaderStatusListener() {
    return cardReaderStatusListener;
  }

  @Override public void setCardReaderStatusListener(CardReaderStatusListener cardReaderStatusListener) {
    this.cardReaderStatusListener = cardReaderStatusListener;
  }

  @Override public void unsetCardReaderStatusListener() {
    cardReaderStatusListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public EmvListener getEmvListener() {
    return emvListener;
  }

  @Override public void setEmvListener(EmvListener emvListener) {
    this.emvListener = emvListener;
  }

  @Override public void unsetEmvListener() {
    emvListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  /**
   * Returns the top of the stack, or UNSET_LISTENER when nothing has been pushed or everything has
   * been removed.
   */
  @Override public NfcListener getNfcListener() {
    return nfcListener.get();
  }

  /**
   * Pushing the same listener twice leaves two entries, so it must be unset twice before it stops
   * being returned.
   */
  @Override public void setNfcListener(NfcListener nfcListener) {
    this.nfcListener.push(nfcListener);
  }

  /**
   * Removes only the oldest matching entry; for example, after pushing A then B, removing B makes
   * A active again, while removing A leaves B active.
   */
  @Override public void unsetNfcListener(NfcListener oldListener) {
    nfcListener.remove(oldListener);
  }

  @Override public PaymentCompletionListener getPaymentCompletionListener() {
    return paymentCompletionListener;
  }

  @Override public void setPaymentCompletionListener(PaymentCompletionListener paymentCompletionListener) {
    this.paymentCompletionListener = paymentCompletionListener;
  }

  @Override public void unsetPaymentCompletionListener() {
    paymentCompletionListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public PinRequestListener getPinRequestListener() {
    return pinRequestListener;
  }

  @Override public void setPinRequestListener(PinRequestListener pinRequestListener) {
    this.pinRequestListener = pinRequestListener;
  }

  @Override public void unsetPinRequestListener() {
    pinRequestListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public FirmwareUpdater.Listener getFirmwareUpdateListener() {
    return firmwareUpdateListener;
  }

  @Override public void setFirmwareUpdateListener(FirmwareUpdater.Listener firmwareUpdateListener) {
    this.firmwareUpdateListener = firmwareUpdateListener;
  }

  @Override public void unsetFirmwareUpdateListener() {
    firmwareUpdateListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public LibraryLoadErrorListener getLibraryLoadErrorListener() {
    return libraryLoadErrorListener;
  }

  @Override public void setLibraryLoadErrorListener(LibraryLoadErrorListener libraryLoadErrorListener) {
    this.libraryLoadErrorListener = libraryLoadErrorListener;
  }

  @Override public void unsetLibraryLoadErrorListener() {
    libraryLoadErrorListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public Set<BlePairingListener> getBlePairingListeners() {
    // The returned view is read-only but live, so it reflects listeners added or removed later.
    return Collections.unmodifiableSet(blePairingListeners);
  }

  @Override public void addBlePairingListener(BlePairingListener autoConnectPairingListener) {
    blePairingListeners.add(autoConnectPairingListener);
  }

  @Override public void removeBlePairingListener(BlePairingListener blePairingListener) {
    blePairingListeners.remove(blePairingListener);
  }

  /**
   * There is no unset counterpart here, so the only way to replace the logger is to set another
   * one.
   */
  @Override public void setReaderEventLogger(ReaderEventLogger readerEventLogger) {
    this.readerEventLogger = readerEventLogger;
  }

  @Override public ReaderEventLogger getReaderEventLogger() {
    return readerEventLogger;
  }

  @Override public AppleVasListener getAppleVasListener() {
    return appleVasListener;
  }

  @Override public void setAppleVasListener(AppleVasListener appleVasListener) {
    this.appleVasListener = appleVasListener;
  }

  @Override public void unsetAppleVasListener() {
    appleVasListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public Observable<DipperEvent> dipperEvents() {
    return dipperEventRelay;
  }

  @Override public Observable<CardReaderDataEvent> cardReaderDataEvents() {
    return cardReaderDataEventRelay;
  }

  @Override public NdefListener getNdefListener() {
    return ndefListener;
  }

  @Override public void setNdefListener(NdefListener ndefListener) {
    this.ndefListener = ndefListener;
  }

  @Override public void unsetNdefListener() {
    ndefListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public SecureTouchListener getSecureTouchListener() {
    return secureTouchListener;
  }

  @Override public void setSecureTouchListener(SecureTouchListener secureTouchListener) {
    this.secureTouchListener = secureTouchListener;
  }

  @Override public void unsetSecureTouchListener() {
    secureTouchListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public Observable<TmnEvent> tmnEvents() {
    return tmnEventRelay;
  }

  @Override
  public void logPaymentFeatureEvent(ReaderEventLogger.PaymentFeatureEvent paymentFeatureEvent) {
    // The current logger, which is the unset placeholder if none was set, runs first; if it
    // throws, the event is never emitted on paymentFeatureEvents().
    readerEventLogger.logPaymentFeatureEvent(paymentFeatureEvent);
    paymentFeatureEventRelay.accept(paymentFeatureEvent);
  }

  @Override public Observable<ReaderEventLogger.PaymentFeatureEvent> paymentFeatureEvents() {
    return paymentFeatureEventRelay;
  }

  public void publishTmnEvent(TmnEvent event) {
    tmnEventRelay.accept(event);
  }

  public void publishDipperEvent(DipperEvent event) {
    // confine() runs before the emit, which ties dipper events to the thread the @Main enforcer
    // guards; the TMN, secure-touch and reader-output publishers skip this step.
    threadEnforcer.confine();
    dipperEventRelay.accept(event);
  }

  public void publishCardReaderDataEvent(CardReaderDataEvent event) {
    threadEnforcer.confine();
    cardReaderDataEventRelay.accept(event);
  }

  @Override public Observable<SecureTouchFeatureEvent> secureTouchEvents() {
    return secureTouchEventRelay;
  }

  @Override public Observable<Boolean> isSecureTouchEnabled() {
    return isSecureTouchEnabledRelay;
  }

  @Override public Observable<ReaderOutputWrapper> readerOutputs() {
    // hide() wraps the relay, so callers cannot cast the result back to the relay and push into
    // it; the other Observable getters return their relays directly.
    return readerOutputs.hide();
  }

  public void publishSecureTouchEvent(SecureTouchFeatureEvent secureTouchFeatureEvent) {
    secureTouchEventRelay.accept(secureTouchFeatureEvent);
  }

  public void publishSecureTouchEnabled() {
    isSecureTouchEnabledRelay.accept(true);
  }

  public void publishSecureTouchDisabled() {
    isSecureTouchEnabledRelay.accept(false);
  }

  /**
   * Nothing is buffered, so a message published before anyone subscribes to readerOutputs() is
   * lost.
   */
  @Override public void publishReaderOutput(ReaderOutputWrapper message) {
    readerOutputs.accept(message);
  }

  /**
   * A last-in-wins stack of listeners that falls back to the unset placeholder when it is empty.
   */
  private static class ActiveListeners<T> {
    Stack<T> listeners = new Stack<>();

    /**
     * @return if the stack is empty, the unset listener, else the last item pushed.
     */
    public T get() {
      // The cast is unchecked; it works only if UNSET_LISTENER implements T, which holds for this
      // class's one use with NfcListener.
      return listeners.isEmpty()
          ? (T) UnsetCardReaderListeners.UNSET_LISTENER
          : listeners.peek();
    }

    public T push(T newListener) {
      return listeners.push(newListener);
    }

    /**
     * Returns the listener that is active after removal; removing a listener that is not present
     * leaves the stack unchanged.
     */
    public T remove(T oldListener) {
      listeners.remove(oldListener);
      return get();
    }
  }
}
