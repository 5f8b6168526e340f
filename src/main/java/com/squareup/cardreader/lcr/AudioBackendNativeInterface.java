package com.squareup.cardreader.lcr;

/**
 * The native audio comms backend: the link to a reader through the headset jack. The app feeds it
 * the recorded samples; what it sends to the reader comes back through the callbacks object.
 */
public interface AudioBackendNativeInterface {
  SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc();

  SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_audio_free(
      SWIGTYPE_p_cr_comms_backend_audio_t backend);

  void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t backend);

  void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t backend);

  void cr_comms_backend_audio_enable_tx_for_connection(
      SWIGTYPE_p_cr_comms_backend_audio_t backend);

  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate,
      int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t backend,
      SWIGTYPE_p_crs_timer_api_t timer, Object callbacks);

  /** {@code inputArray} is a direct buffer of 16-bit samples. */
  void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t backend, Object inputArray,
      int sampleCount, int sampleRate);

  /** Decodes a packet of a legacy R4 reader; {@code packetLength} receives its length. */
  Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int packet, short[] packetLength);

  void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t backend, int readerType);
}
