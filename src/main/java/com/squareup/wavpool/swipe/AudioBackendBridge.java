/*
 * Declares the native audio-backend calls as an interface and supplies AudioBackendNativeBridge,
 * which forwards each call unchanged to an AudioBackendNativeInterface. The SWIG pointer types are
 * opaque handles. The backend handle returned by cr_comms_backend_audio_alloc is the one the other
 * backend calls take, and cr_comms_backend_audio_free takes it back. Because callers depend on the
 * interface, another implementation can be supplied in place of the native one.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_audio_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_result_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t;

/** manages native calls to the audio LCR backend */
public interface AudioBackendBridge {

  /**
   * Returns the handle type that every other method here takes, except decode_r4_packet.
   */
  SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc();

  SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_audio_free(
      SWIGTYPE_p_cr_comms_backend_audio_t backend);

  void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t backend);

  void cr_comms_backend_audio_notify_phy_tx_complete(
      SWIGTYPE_p_cr_comms_backend_audio_t backend);

  void cr_comms_backend_audio_enable_tx_for_connection(
      SWIGTYPE_p_cr_comms_backend_audio_t backend_audio);

  /**
   * Takes both sample rates, the backend handle, a timer handle and an untyped callbacks object,
   * and returns a backend API handle.
   */
  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int input_sample_rate, int output_sample_rate,
      SWIGTYPE_p_cr_comms_backend_audio_t backend, SWIGTYPE_p_crs_timer_api_t timer, Object callbacks);

  /**
   * The samples arrive as an untyped Object, with their count and rate passed separately.
   */
  void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio_backend,
      Object input_array, int sample_count, int sample_rate);

  /**
   * Takes a card reader handle rather than an audio backend handle, unlike the other calls.
   */
  Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader_t, int packet, short[] packet_len_ptr);

  void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t backend,
      int reader_type);

  /**
   * Pass-through implementation: each method calls the same-named method on audioBackendNative
   * with the same arguments and returns its result as it is.
   */
  class AudioBackendNativeBridge implements AudioBackendBridge {
    private final AudioBackendNativeInterface audioBackendNative;

    /**
     * The native interface is supplied by the caller and is not created here.
     */
    public AudioBackendNativeBridge(AudioBackendNativeInterface audioBackendNative) {
      this.audioBackendNative = audioBackendNative;
    }

    @Override public SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc() {
      return audioBackendNative.cr_comms_backend_audio_alloc();
    }

    @Override public SWIGTYPE_p_cr_comms_backend_result_t cr_comms_backend_audio_free(
        SWIGTYPE_p_cr_comms_backend_audio_t backend) {
      return audioBackendNative.cr_comms_backend_audio_free(backend);
    }

    @Override public void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
      audioBackendNative.cr_comms_backend_audio_shutdown(backend);
    }

    @Override public void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
      audioBackendNative.cr_comms_backend_audio_notify_phy_tx_complete(backend);
    }

    @Override public void cr_comms_backend_audio_enable_tx_for_connection(
        SWIGTYPE_p_cr_comms_backend_audio_t backend_audio) {
      audioBackendNative.cr_comms_backend_audio_enable_tx_for_connection(backend_audio);
    }

    @Override public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int input_sample_rate, int output_sample_rate,
        SWIGTYPE_p_cr_comms_backend_audio_t backend_audio, SWIGTYPE_p_crs_timer_api_t timer, Object callbacks) {
      return audioBackendNative.initialize_backend_audio(input_sample_rate, output_sample_rate, backend_audio,
          timer, callbacks);
    }

    @Override public void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio_backend, Object input_array,
        int sample_count, int sample_rate) {
      audioBackendNative.feed_audio_samples(audio_backend, input_array, sample_count, sample_rate);
    }

    @Override public Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader_t, int packet, short[] packet_len_ptr) {
      return audioBackendNative.decode_r4_packet(cardreader_t, packet, packet_len_ptr);
    }

    @Override public void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t backend, int reader_type) {
      audioBackendNative.set_legacy_reader_type(backend, reader_type);
    }
  }
}
