/*
 * Gives the static AudioBackendNative calls an instance form through AudioBackendNativeInterface,
 * so callers can hold the interface and be handed another implementation. It keeps no state, so
 * any number of instances behave the same. Nulls from alloc, free or initialize come straight back
 * to the caller.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static AudioBackendNative method with no added checks.
 */
public class AudioBackendNativePassthrough implements AudioBackendNativeInterface {
  public SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc() {
    // May return null when the native side allocated nothing.
    return AudioBackendNative.cr_comms_backend_audio_alloc();
  }

  public SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    return AudioBackendNative.cr_comms_backend_audio_free(backend);
  }

  public void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    AudioBackendNative.cr_comms_backend_audio_shutdown(backend);
  }

  public void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    AudioBackendNative.cr_comms_backend_audio_notify_phy_tx_complete(backend);
  }

  public void cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
    AudioBackendNative.cr_comms_backend_audio_enable_tx_for_connection(backend);
  }

  public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate, int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t backend, SWIGTYPE_p_crs_timer_api_t timer, Object callbacks) {
    // The result is the backend API pointer, or null. Sample rates and callbacks pass through
    // unchanged.
    return AudioBackendNative.initialize_backend_audio(inputSampleRate, outputSampleRate, backend, timer, callbacks);
  }

  public void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t backend, Object inputArray, int sampleCount, int sampleRate) {
    // The buffer and counts are forwarded as given. Sizes are checked neither here nor in
    // AudioBackendNative.
    AudioBackendNative.feed_audio_samples(backend, inputArray, sampleCount, sampleRate);
  }

  public Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int packet, short[] packetLength) {
    // The caller's packetLength array is the one the native side writes into, because nothing
    // copies it on the way.
    return AudioBackendNative.decode_r4_packet(cardreader, packet, packetLength);
  }

  public void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t backend, int readerType) {
    AudioBackendNative.set_legacy_reader_type(backend, readerType);
  }
}
