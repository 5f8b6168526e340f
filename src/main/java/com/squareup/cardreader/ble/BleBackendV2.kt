/*
 * Owns one native BLE comms backend and bridges it both ways. Incoming BleBackendMessages allocate
 * and initialize the backend or feed it bytes read from the reader's characteristics. The native
 * side calls back through the three BleBackend methods here, and each call becomes a
 * BleBackendOutput sent to POS. InitializeBleBackend must come first, because the other messages
 * use the backend it sets. resetIfInitialized shuts that backend down and frees it.
 */
package com.squareup.cardreader.ble

import com.squareup.cardreader.BackendPointerProvider
import com.squareup.cardreader.CanReset
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnAckVectorReceived
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnDataReceived
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnMtuReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.OnBleBackendInitialized
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadAckVector
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.WriteToCharacteristic
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.ReaderMessageHandler
import com.squareup.cardreader.SendsToPos
import com.squareup.cardreader.lcr.BleBackendNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_ble_t

/**
 * The native BLE comms backend of one reader: bytes read from the reader's characteristics go in
 * through [BleBackendMessage]s, and the backend's requests to write or read a characteristic go to
 * POS as [BleBackendOutput]s.
 */
class BleBackendV2(
  private val posSender: SendsToPos<BleBackendOutput>,
  private val bleBackendNative: BleBackendNativeInterface,
) : BleBackend,
  BackendPointerProvider,
  CanReset,
  ReaderMessageHandler<BleBackendMessage, Any?, ReaderOutput> {

  /**
   * Set only by InitializeBleBackend; a data, ack vector or MTU message before that throws when
   * this property is read.
   */
  private lateinit var backend: SWIGTYPE_p_cr_comms_backend_ble_t
  /**
   * Nullable so that backendPointer reports null both before initialization and after a reset.
   */
  private var backendApi: SWIGTYPE_p_cr_comms_backend_api_t? = null

  override fun handleMessage(
    message: BleBackendMessage,
    context: Any?,
  ): ReaderOutput {
    when (message) {
      is InitializeBleBackend -> {
        // Allocation comes first because initialize_backend_ble takes the new backend, together
        // with this object as the target of the BleBackend callbacks.
        backend = bleBackendNative.cr_comms_backend_ble_alloc()
        backendApi = bleBackendNative.initialize_backend_ble(
          backend, message.commsVersion.toByteArray(), this
        )
        // POS hears of initialization only after backendApi is assigned, so anything it starts in
        // response finds a non-null backendPointer.
        posSender.sendResponseToPos(OnBleBackendInitialized)
      }
      is OnDataReceived ->
        bleBackendNative.ble_received_data_from_characteristic_data(backend, message.value)
      is OnAckVectorReceived ->
        bleBackendNative.ble_received_data_from_characteristic_ack_vector(backend, message.ackVector)
      is OnMtuReceived ->
        bleBackendNative.ble_received_data_from_characteristic_mtu(backend, message.mtu)
    }
    return Success(message)
  }

  /** The backend the cardreader session runs on; null until [InitializeBleBackend]. */
  override fun backendPointer(): SWIGTYPE_p_cr_comms_backend_api_t? = backendApi

  override fun resetIfInitialized() {
    // Skips a backend that was never allocated. Otherwise it shuts the backend down before freeing
    // it.
    if (::backend.isInitialized) {
      bleBackendNative.cr_comms_backend_ble_shutdown(backend)
      bleBackendNative.cr_comms_backend_ble_free(backend)
      backendApi = null
    }
  }

  /**
   * Nothing is written here: the bytes reach POS wrapped in WriteToCharacteristic.
   */
  override fun writeToCharacteristic(data: ByteArray) {
    posSender.sendResponseToPos(WriteToCharacteristic(data))
  }

  override fun readFromCharacteristicAckVector() {
    posSender.sendResponseToPos(ReadAckVector)
  }

  override fun readFromCharacteristicMTU() {
    posSender.sendResponseToPos(ReadMtu)
  }
}
