/*
 * Keeps one slot per reader feature, shared by every connected reader. Most features use a get,
 * set and unset trio, so installing a listener replaces whichever one was there before. BLE
 * pairing is the exception and uses a set of listeners instead. Reader events go out as RxJava
 * Observables rather than through a listener, so any number of subscribers can follow them. Each
 * stream is read on its own; this interface ties no order between the streams and the listener
 * slots.
 */
package com.squareup.cardreader;

import com.squareup.dipper.events.CardReaderDataEvent;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.dipper.events.TmnEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import io.reactivex.Observable;
import java.util.Set;

/**
 * Holds the app's one listener for each reader feature (swipes, EMV, NFC, PIN requests, firmware
 * updates...) and the streams of reader events, shared by every connected reader.
 */
public interface CardReaderListeners {
  MagSwipeListener getMagSwipeListener();

  void setMagSwipeListener(MagSwipeListener magSwipeListener);

  void unsetMagSwipeListener();

  CardReaderStatusListener getCardReaderStatusListener();

  void setCardReaderStatusListener(CardReaderStatusListener cardReaderStatusListener);

  void unsetCardReaderStatusListener();

  EmvListener getEmvListener();

  void setEmvListener(EmvListener emvListener);

  void unsetEmvListener();

  NfcListener getNfcListener();

  void setNfcListener(NfcListener nfcListener);

  /**
   * Unlike the other unset methods, this one takes the listener being removed, so the caller names
   * which listener it means to drop.
   */
  void unsetNfcListener(NfcListener oldListener);

  PaymentCompletionListener getPaymentCompletionListener();

  void setPaymentCompletionListener(PaymentCompletionListener paymentCompletionListener);

  void unsetPaymentCompletionListener();

  PinRequestListener getPinRequestListener();

  void setPinRequestListener(PinRequestListener pinRequestListener);

  void unsetPinRequestListener();

  FirmwareUpdater.Listener getFirmwareUpdateListener();

  void setFirmwareUpdateListener(FirmwareUpdater.Listener firmwareUpdateListener);

  void unsetFirmwareUpdateListener();

  LibraryLoadErrorListener getLibraryLoadErrorListener();

  void setLibraryLoadErrorListener(LibraryLoadErrorListener libraryLoadErrorListener);

  void unsetLibraryLoadErrorListener();

  /**
   * Pairing listeners live in a Set rather than a single slot, so several can hear pairing results
   * at once, and adding the same listener twice leaves one entry.
   */
  Set<BlePairingListener> getBlePairingListeners();

  /**
   * Adds to the set and does not replace, so each listener that is added must be removed with
   * removeBlePairingListener.
   */
  void addBlePairingListener(BlePairingListener autoConnectPairingListener);

  void removeBlePairingListener(BlePairingListener blePairingListener);

  /**
   * The event logger has a setter and a getter but no unset method.
   */
  void setReaderEventLogger(ReaderEventLogger readerEventLogger);

  ReaderEventLogger getReaderEventLogger();

  AppleVasListener getAppleVasListener();

  void setAppleVasListener(AppleVasListener appleVasListener);

  void unsetAppleVasListener();

  /**
   * Observable streams like this one replace a single listener, so each subscriber gets its own
   * subscription.
   */
  Observable<DipperEvent> dipperEvents();

  Observable<CardReaderDataEvent> cardReaderDataEvents();

  NdefListener getNdefListener();

  void setNdefListener(NdefListener ndefListener);

  void unsetNdefListener();

  SecureTouchListener getSecureTouchListener();

  void setSecureTouchListener(SecureTouchListener secureTouchListener);

  void unsetSecureTouchListener();

  Observable<TmnEvent> tmnEvents();

  Observable<ReaderEventLogger.PaymentFeatureEvent> paymentFeatureEvents();

  /** Logs a payment feature event and publishes it on {@link #paymentFeatureEvents()}. */
  void logPaymentFeatureEvent(ReaderEventLogger.PaymentFeatureEvent paymentFeatureEvent);

  Observable<SecureTouchFeatureEvent> secureTouchEvents();

  Observable<Boolean> isSecureTouchEnabled();

  Observable<ReaderOutputWrapper> readerOutputs();

  void publishReaderOutput(ReaderOutputWrapper message);
}
