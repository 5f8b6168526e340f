/*
 * Instance-method form of the static calls in CardreaderNative, with the same names and
 * signatures. Code typed against it can be given any implementation. CardreaderNativePassthrough
 * implements it by delegating to CardreaderNative.
 */
package com.squareup.cardreader.lcr;

/**
 * Each method mirrors a static method of CardreaderNative with identical parameters and return
 * type.
 */
public interface CardreaderNativeInterface {
  CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t in);
  CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t in);
  CrCardreaderResult cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t in) ;
  CrCardreaderResult cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t in) ;
  /**
   * The three initialize methods differ only in what they pass alongside the timer and callback.
   * With the passthrough implementation, a null return means native initialization gave no reader.
   */
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t in, SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback);
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback);
  /**
   * The two process methods take no handle, so they act on whatever state the native side holds.
   */
  void process_rpc_callback();
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback, int apiPort, String applicationName, boolean isDebugEnabledViaApp);
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr_with_tms(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback, String serialNumber, String applicationId, byte[] tmsCookie) ;
  void process_ecr_callback();
}
