/*
 * Bridges the native LCR BLE comms backend and the Android BLE connection layer. initialize
 * allocates the native backend, registers this object as its callback target and returns the card
 * reader pointer. Outgoing requests arrive from native through writeToCharacteristic and the two
 * read methods and are forwarded to the Listener. Incoming bytes, ack vectors and MTU values are
 * queued on the LCR executor before being handed to native code. The bleBackend session is the
 * shared state: it is set by initialize and cleared by resetBackend, and queued work that runs
 * while it is null is dropped.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderFeatureLegacy;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderInfoExposer;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.TimerApiLegacy;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_ble_t;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import com.squareup.tmn.What;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Provides a communication port with the LCR reader over BLE to send and receive messages
 */
@Deprecated
public class BleBackendLegacy implements LcrBackend, BleBackend {

  private final Provider<Listener> listener;
  private final CardReaderInfo cardReaderInfo;
  private final Provider<CardReaderConnector> cardReaderConnector;
  private final Provider<CardReaderDispatch> cardReaderDispatch;
  private final Provider<CardReaderPointer> cardReaderPointer;
  private final CardreaderNativeInterface cardreaderNative;
  private final ExecutorService lcrExecutor;
  private final MainThread mainThread;
  private final BleBackendNativeInterface bleBackendNative;
  private final TmnTimings tmnTimings;
  /**
   * Non-null only between initialize and resetBackend; every executor task checks it first, so
   * data that arrives before initialization or after a reset is discarded.
   */
  private Session bleBackend;
  /**
   * Read only inside initialize, where it is passed to the native backend init, so setCommsVersion
   * must be called before initialize to take effect.
   */
  private byte[] commsVersion;

  public BleBackendLegacy(
      final Provider<Listener> listener,
      final CardReaderInfo cardReaderInfo,
      final Provider<CardReaderConnector> cardReaderConnector,
      final Provider<CardReaderDispatch> cardReaderDispatch,
      final Provider<CardReaderPointer> cardReaderPointer,
      final ExecutorService lcrExecutor,
      final MainThread mainThread,
      final BleBackendNativeInterface bleBackendNative,
      final CardreaderNativeInterface cardreaderNative,
      final TmnTimings tmnTimings) {
    this.listener = listener;
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderConnector = cardReaderConnector;
    this.cardReaderDispatch = cardReaderDispatch;
    this.cardReaderPointer = cardReaderPointer;
    this.lcrExecutor = lcrExecutor;
    this.mainThread = mainThread;
    this.bleBackendNative = bleBackendNative;
    this.cardreaderNative = cardreaderNative;
    this.tmnTimings = tmnTimings;
  }

  public void setCommsVersion(byte[] commsVersion) {
    this.commsVersion = commsVersion;
  }

  public void forgetReader() {
    listener.get().forgetBond();
  }

  public void initializeCardReader() {
    cardReaderDispatch.get().initializeCardReader();
    cardReaderConnector.get().onCardReaderConnected();
  }

  @Override public CardReaderPointer initialize(
      final TimerApiLegacy.TimerConfig timerConfig,
      final CardReaderFeatureLegacy.CardReaderFeatureListener featureListener,
      final CardReaderFeatureLegacy cardReaderFeature) {
    // A second initialize without an intervening resetBackend would leak the native backend
    // already held, so it is rejected.
    if (bleBackend != null) {
      throw new IllegalStateException("BLE backend already exists!");
    }

    // The order matters: the native backend is allocated first, then initialized with the comms
    // version and this object as callback target, and its api handle feeds cardreader_initialize
    // together with the timer.
    bleBackend = new Session(bleBackendNative.cr_comms_backend_ble_alloc());
    BackendSession session = new BackendSession(
        bleBackendNative.initialize_backend_ble(bleBackend.backend, commsVersion, this));

    return new CardReaderPointer(cardreaderNative.cardreader_initialize(session.api,
        timerConfig.timer, cardReaderFeature));
  }

  @Override public synchronized void cardReaderInitialized() {
    cardreaderNative.cr_cardreader_notify_reader_plugged(cardReaderPointer.get().getId());
  }

  /**
   * Shuts the native backend down before freeing it, then nulls the session so executor tasks
   * queued after this point return early instead of touching freed memory.
   */
  @Override public synchronized void resetBackend() {
    bleBackendNative.cr_comms_backend_ble_shutdown(bleBackend.backend);
    bleBackendNative.cr_comms_backend_ble_free(bleBackend.backend);
    bleBackend = null;
  }

  /**
   * A BLE reader has no powerOn or resume step in this flow, so a call to either is treated as a
   * programming error.
   */
  @Override public void powerOnReader() {
    throw new IllegalStateException("Don't need to call powerOn on a BLE reader");
  }

  @Override public void onResume() {
    throw new IllegalStateException("Don't need to call resume on a BLE reader");
  }

  public void onDataReceived(final byte[] value) {
    Timber.tag("BleBackendLegacy").d("Received data: %s", Arrays.toString(value));

    // Hands the bytes to the LCR executor so native code is always driven from that executor and
    // not from the caller's thread.
    lcrExecutor.execute(() -> {
      if (bleBackend == null || bleBackend.backend == null) {
        return;
      }

      // The copy is made when the task runs, so native code receives its own array rather than the
      // caller's.
      final byte[] data = new byte[value.length];
      System.arraycopy(value, 0, data, 0, value.length);
      tmnTimings.event(What.BLE_BACKEND_BYTES_TO_LCR);
      bleBackendNative.ble_received_data_from_characteristic_data(bleBackend.backend, data);
    });
  }

  public void onAckVectorReceived(final Integer ackVector) {
    lcrExecutor.execute(() -> {
      if (bleBackend == null || bleBackend.backend == null) {
        return;
      }

      tmnTimings.event(What.BLE_BACKEND_VECTOR_TO_LCR);
      bleBackendNative.ble_received_data_from_characteristic_ack_vector(bleBackend.backend,
          ackVector);
    });
  }

  public void onMtuReceived(final Integer mtu) {
    // The MTU goes to CardReaderInfo through the main thread immediately, while native code
    // receives it later on the executor.
    CardReaderInfoExposer.bleMtuUpdated(mainThread, cardReaderInfo, mtu);

    lcrExecutor.execute(() -> {
      if (bleBackend == null || bleBackend.backend == null) {
        return;
      }

      bleBackendNative.ble_received_data_from_characteristic_mtu(bleBackend.backend, mtu);
    });
  }

  /**
   * The connection interval is only published to CardReaderInfo and is never passed to native
   * code.
   */
  public void onConnectionIntervalReceived(int connectionInterval) {
    CardReaderInfoExposer.bleConnectionIntervalUpdated(mainThread,
        cardReaderInfo,
        connectionInterval);
  }

  /**
   * Called back by native code, which received this object during initialize, whenever LCR has
   * bytes to send to the reader.
   */
  @Override public void writeToCharacteristic(byte[] data) {
    Timber.tag("BleBackendLegacy").d("LCR is telling us to write something: %s", Arrays.toString(
        data));
    tmnTimings.event(What.BLE_BACKEND_BYTES_FROM_LCR);
    listener.get().writeData(data);
  }

  @Override public void readFromCharacteristicAckVector() {
    Timber.tag("BleBackendLegacy")
        .d("LCR is telling us to read from the ackVector");
    tmnTimings.event(What.BLE_BACKEND_BYTES_READ_ACK_VECTOR);
    listener.get().readAckVector();
  }

  @Override public void readFromCharacteristicMTU() {
    Timber.tag("BleBackendLegacy").d("LCR is telling us to read the MTU");
    listener.get().readMtu();
  }

  /**
   * Holds the native BLE backend pointer; a new Session is created on each initialize.
   */
  public class Session {

    public final SWIGTYPE_p_cr_comms_backend_ble_t backend;

    public Session(SWIGTYPE_p_cr_comms_backend_ble_t backend) {
      this.backend = backend;
    }
  }

  /**
   * Implemented by the BLE connection side; each method carries out a request coming from native
   * code or from forgetReader.
   */
  public interface Listener {

    void forgetBond();

    void writeData(byte[] byteArray);

    void readAckVector();

    void readMtu();
  }
}
