/*
 * Declares the native card reader calls as a Java interface, so callers can hold a
 * CardReaderBridge instead of the generated native class. The nested CardReaderNativeBridge is the
 * implementation backed by CardreaderNativeInterface. It passes each call the same arguments and
 * returns the native result unchanged.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CrCardreaderResult;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t;

/**
 * Wraps calls to the native CardreaderNativeInterface.
 */

public interface CardReaderBridge {
  CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t cardreader);

  CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t cardreader);

  CrCardreaderResult cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t cardreader);

  CrCardreaderResult cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t cardreader);

  /**
   * Builds a reader handle over a comms backend and a timer API. The returned pointer type is the
   * one that the term, free and plug-notification calls take.
   */
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t backend_api,
      SWIGTYPE_p_crs_timer_api_t crs_timer_api, Object callback);

  /**
   * Variant with no comms backend argument; it takes only the timer API and the callback.
   */
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t crs_timer_api,
      Object callback);

  void process_rpc_callback();

  class CardReaderNativeBridge implements CardReaderBridge {
    /**
     * All work is delegated to this object. The bridge adds no checks, state or conversion of its
     * own.
     */
    private final CardreaderNativeInterface cardreaderNative;

    public CardReaderNativeBridge(CardreaderNativeInterface cardreaderNative) {
      this.cardreaderNative = cardreaderNative;
    }

    public CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t cardreader) {
      return cardreaderNative.cr_cardreader_term(cardreader);
    }

    public CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t cardreader) {
      return cardreaderNative.cr_cardreader_free(cardreader);
    }

    public CrCardreaderResult cr_cardreader_notify_reader_plugged(
        SWIGTYPE_p_cr_cardreader_t cardreader) {
      return cardreaderNative.cr_cardreader_notify_reader_plugged(cardreader);
    }

    public CrCardreaderResult cr_cardreader_notify_reader_unplugged(
        SWIGTYPE_p_cr_cardreader_t cardreader) {
      return cardreaderNative.cr_cardreader_notify_reader_unplugged(cardreader);
    }

    public SWIGTYPE_p_cr_cardreader_t cardreader_initialize(
        SWIGTYPE_p_cr_comms_backend_api_t backend_api, SWIGTYPE_p_crs_timer_api_t crs_timer_api,
        Object callback) {
      return cardreaderNative.cardreader_initialize(backend_api, crs_timer_api, callback);
    }

    public SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(
        SWIGTYPE_p_crs_timer_api_t crs_timer_api, Object callback) {
      return cardreaderNative.cardreader_initialize_rpc(crs_timer_api, callback);
    }

    public void process_rpc_callback() {
      cardreaderNative.process_rpc_callback();
    }
  }
}
