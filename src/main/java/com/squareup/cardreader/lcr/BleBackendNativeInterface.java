package com.squareup.cardreader.lcr;

/**
 * The native Bluetooth LE comms backend: the app hands it what the reader's characteristics
 * deliver; what it sends to the reader comes back through the callbacks object.
 */
public interface BleBackendNativeInterface {
  SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc();

  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t backend,
      byte[] commsVersion, Object callbacks);

  void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t backend);

  SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_ble_free(
      SWIGTYPE_p_cr_comms_backend_ble_t backend);

  void ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t backend,
      byte[] data);

  void ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t backend,
      int ackVector);

  void ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t backend,
      int mtu);
}
