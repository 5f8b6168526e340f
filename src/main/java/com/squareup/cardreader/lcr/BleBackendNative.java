/*
 * Bridges the Bluetooth LE backend calls to BleBackendNativeJNI. Typed pointers go in as longs,
 * and nonzero returned longs come back as new wrappers, zero as null. The three ble_received
 * methods carry what each characteristic delivered (data bytes, the ack vector and the MTU) into
 * the same backend, so each needs the backend pointer that alloc returned.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over BleBackendNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class BleBackendNative {
  public static SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc() {
    // Zero means no backend was allocated, and the caller gets null.
    long cPtr = BleBackendNativeJNI.cr_comms_backend_ble_alloc();
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_ble_t(cPtr, false);
  }

  public static SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t backend, byte[] commsVersion, Object callbacks) {
    // The commsVersion bytes and the callbacks object go through unchanged. A zero result means no
    // API was set up.
    long cPtr = BleBackendNativeJNI.initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(backend), commsVersion, callbacks);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_api_t(cPtr, false);
  }

  public static void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t backend) {
    BleBackendNativeJNI.cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(backend));
  }

  public static SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t backend) {
    // Returns a result pointer, or null for zero, not a status enum.
    long cPtr = BleBackendNativeJNI.cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(backend));
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_result_t(cPtr, false);
  }

  public static void ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t backend, byte[] data) {
    // The byte array is forwarded as is, with no length check in this layer.
    BleBackendNativeJNI.ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(backend), data);
  }

  public static void ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t backend, int ackVector) {
    // ackVector and mtu travel as plain ints, with no range check here.
    BleBackendNativeJNI.ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(backend), ackVector);
  }

  public static void ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t backend, int mtu) {
    BleBackendNativeJNI.ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(backend), mtu);
  }
}
