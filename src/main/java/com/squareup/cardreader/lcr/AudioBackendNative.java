/*
 * Turns each typed call into a call on AudioBackendNativeJNI. Pointer wrappers go in as longs
 * through getCPtr, and returned longs come back wrapped in a new typed object. All methods are
 * static and hold no state. Whatever order of calls the native side needs is left to the caller.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over AudioBackendNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class AudioBackendNative {
  public static SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc() {
    // A zero address means the native side made no backend. The caller gets null and has to check
    // for it before passing the result on.
    long cPtr = AudioBackendNativeJNI.cr_comms_backend_audio_alloc();
    // Each call builds a new wrapper around the address, so two results holding one address are
    // distinct objects and not == to each other.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_audio_t(cPtr, false);
  }

  public static SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    // Returns a result pointer, not a status code, and null when the native side returns zero.
    long cPtr = AudioBackendNativeJNI.cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(backend));
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_result_t(cPtr, false);
  }

  public static void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    AudioBackendNativeJNI.cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(backend));
  }

  public static void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    AudioBackendNativeJNI.cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(backend));
  }

  public static void cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    AudioBackendNativeJNI.cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(backend));
  }

  public static SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate, int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t backend, SWIGTYPE_p_crs_timer_api_t timer, Object callbacks) {
    // The sample rates go in as plain ints with no range check here, and the callbacks object is
    // passed through untyped.
    long cPtr = AudioBackendNativeJNI.initialize_backend_audio(inputSampleRate, outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(backend), SWIGTYPE_p_crs_timer_api_t.getCPtr(timer), callbacks);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_api_t(cPtr, false);
  }

  public static void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t backend, Object inputArray, int sampleCount, int sampleRate) {
    // inputArray travels as Object, so the native side can take the direct buffer. sampleCount is
    // not checked against the buffer's size here.
    AudioBackendNativeJNI.feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(backend), inputArray, sampleCount, sampleRate);
  }

  public static Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int packet, short[] packetLength) {
    // packetLength works as an out array: the native side writes the length into it, and the
    // caller reads it after the call.
    return AudioBackendNativeJNI.decode_r4_packet(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), packet, packetLength);
  }

  public static void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t backend, int readerType) {
    // readerType goes down as a raw int with no check in this layer.
    AudioBackendNativeJNI.set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(backend), readerType);
  }
}
