package com.squareup.cardreader.ble

import android.os.Handler
import android.os.Looper
import com.squareup.blecoroutines.Event
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.WirelessConnection
import com.squareup.dipper.events.BleErrorType
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Joins one Bluetooth LE reader's connection state machine to its LCR backend: what the reader
 * sends goes to the backend, what the backend writes or asks for goes to the state machine, and
 * the connection's ups and downs set up or tear down the reader's graph and reach the pairing
 * listeners.
 */
class BleBackendListenerV2(
  private val stateMachine: StateMachineV2,
  private val bleBackend: BleBackendLegacy,
  private val cardReaderListeners: RealCardReaderListeners,
  private val wirelessConnection: WirelessConnection,
  private val cardReaderFactory: CardReaderFactory,
  private val cardReaderId: CardReaderId,
  private val bluetoothUtils: BluetoothUtils,
  private val autoConnect: Boolean,
  private val cardReaderHub: CardReaderHub
) : BleBackendLegacy.Listener {
  private val subscriptions = CompositeDisposable()

  /** True once the link came up for this graph. */
  private var connected = false
  private var destroyed = false

  /** Starts listening to the state machine and connecting. */
  fun initialize() {
    val events = stateMachine.events
    subscriptions.addAll(
        events.connectionState.subscribe(::onConnectionState),
        events.data.subscribe(bleBackend::onDataReceived),
        events.mtu.subscribe(bleBackend::onMtuReceived),
        events.connectionInterval.subscribe(bleBackend::onConnectionIntervalReceived)
    )
    stateMachine.connect()
  }

  /** Stops listening and drops the link. */
  fun destroy() {
    destroyed = true
    subscriptions.clear()
    stateMachine.disconnect()
  }

  /** Asked on the reader library's thread; the listeners, the hub and the factory are the main thread's. */
  override fun forgetBond() {
    Timber.tag(TAG).d("Forgetting %s", wirelessConnection)
    Handler(Looper.getMainLooper()).post {
      bluetoothUtils.unpairDevice(wirelessConnection.address)
      for (listener in cardReaderListeners.blePairingListeners.toList()) {
        listener.onReaderForceUnPair(wirelessConnection)
      }
      cardReaderFactory.destroy(cardReaderId)
    }
  }

  override fun writeData(byteArray: ByteArray) {
    stateMachine.writeData(byteArray)
  }

  override fun readAckVector() {
    subscriptions.add(
        stateMachine.readAckVector().subscribe(bleBackend::onAckVectorReceived) { error ->
          Timber.tag(TAG).w(error, "Reading the ack vector of %s failed", wirelessConnection)
        }
    )
  }

  override fun readMtu() {
    stateMachine.readMtu()
  }

  private fun onConnectionState(state: ConnectionState) {
    Timber.tag(TAG).d("%s: %s", wirelessConnection, state)
    when (state) {
      is ConnectionState.Connecting -> Unit
      is ConnectionState.Connected -> {
        connected = true
        bleBackend.setCommsVersion(state.commsVersion)
        bleBackend.initializeCardReader()
        for (listener in cardReaderListeners.blePairingListeners.toList()) {
          listener.onPairingSuccess(wirelessConnection)
        }
      }
      is ConnectionState.Disconnected -> onDisconnected(state)
    }
  }

  private fun onDisconnected(state: ConnectionState.Disconnected) {
    if (destroyed) return
    if (!connected) {
      // An auto-connecting machine keeps trying until the reader comes into range.
      if (autoConnect) return
      val errorType = errorType(state)
      for (listener in cardReaderListeners.blePairingListeners.toList()) {
        listener.onPairingFailed(wirelessConnection, errorType)
      }
      cardReaderFactory.destroy(cardReaderId)
      return
    }
    val inHub = cardReaderHub.getCardReader(cardReaderId) != null
    Timber.tag(TAG).d("%s dropped (in the hub: %s)", wirelessConnection, inHub)
    cardReaderFactory.destroy(cardReaderId)
    // The reader's LCR session ended with the link; an auto-connect reader gets a fresh graph that
    // waits for it to come back.
    if (autoConnect) cardReaderFactory.forBleAutoConnect(wirelessConnection)
  }

  private fun errorType(state: ConnectionState.Disconnected): BleErrorType = when {
    state.connectionError?.connectionEvent == Error.SERVICE_CHARACTERISTIC_VERSION ->
      BleErrorType.SERVICE_VERSION_INCOMPATIBLE
    state.bleError?.event == Event.TIMEOUT -> BleErrorType.TIMEOUT
    state.bleError?.event == Event.CREATE_BOND_FAILED -> BleErrorType.UNABLE_TO_CREATE_BOND
    else -> BleErrorType.UNKNOWN_ERROR_TYPE
  }

  private companion object {
    const val TAG = "BleBackendListenerV2"
  }
}
