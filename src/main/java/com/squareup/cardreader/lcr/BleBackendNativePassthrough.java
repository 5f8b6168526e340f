/*
 * Gives the static BleBackendNative calls an instance form through BleBackendNativeInterface, so
 * callers can hold the interface and be handed another implementation. It keeps no state. Nulls
 * from alloc, initialize or free come straight back to the caller.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static BleBackendNative method with no added checks.
 */
public class BleBackendNativePassthrough implements BleBackendNativeInterface {
  public SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc() {
    return BleBackendNative.cr_comms_backend_ble_alloc();
  }

  public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t backend, byte[] commsVersion, Object callbacks) {
    // Returns null when the native side set up no API.
    return BleBackendNative.initialize_backend_ble(backend, commsVersion, callbacks);
  }

  public void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t backend) {
    BleBackendNative.cr_comms_backend_ble_shutdown(backend);
  }

  public SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t backend) {
    return BleBackendNative.cr_comms_backend_ble_free(backend);
  }

  public void ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t backend, byte[] data) {
    // The data array reaches the native side as the caller passed it, so the caller must not count
    // on a copy being made here.
    BleBackendNative.ble_received_data_from_characteristic_data(backend, data);
  }

  public void ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t backend, int ackVector) {
    BleBackendNative.ble_received_data_from_characteristic_ack_vector(backend, ackVector);
  }

  public void ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t backend, int mtu) {
    BleBackendNative.ble_received_data_from_characteristic_mtu(backend, mtu);
  }
}
