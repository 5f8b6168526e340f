package com.squareup.cardreader.lcr;

/**
 * Implements CardreaderNativeInterface by forwarding each call unchanged to the matching static
 * CardreaderNative method and returning its result as it is. The class has no fields, so one
 * instance can serve any number of callers. Code typed against the interface reaches the native
 * layer through this class, or can be given a different implementation.
 */
public class CardreaderNativePassthrough implements CardreaderNativeInterface {
  public CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t in) {
    return CardreaderNative.cr_cardreader_term(in);
  }

  public CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t in) {
    return CardreaderNative.cr_cardreader_free(in);
  }

  public CrCardreaderResult cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t in) {
    return CardreaderNative.cr_cardreader_notify_reader_plugged(in);
  }

  public CrCardreaderResult cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t in) {
    return CardreaderNative.cr_cardreader_notify_reader_unplugged(in);
  }

  /**
   * Only the parameter names differ from the interface's, and the argument order is the same.
   */
  public SWIGTYPE_p_cr_cardreader_t cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t commsBackendApi,
      SWIGTYPE_p_crs_timer_api_t timerApi, Object cardReaderCallback) {
    // A null from CardreaderNative, produced when native returns 0, passes straight through to the
    // caller.
    return CardreaderNative.cardreader_initialize(commsBackendApi, timerApi, cardReaderCallback);
  }

  public SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback) {
    // Same null-on-zero result as cardreader_initialize.
    return CardreaderNative.cardreader_initialize_rpc(timer_api, cardReaderCallback);
  }

  /**
   * Delegates with no arguments, so any effect stays on the native side.
   */
  public void process_rpc_callback() {
    CardreaderNative.process_rpc_callback();
  }

  public SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback, int apiPort, String applicationName, boolean isDebugEnabledViaApp) {
    return CardreaderNative.cardreader_initialize_ecr(timer_api, cardReaderCallback, apiPort, applicationName, isDebugEnabledViaApp);
  }

  public SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr_with_tms(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback, String serialNumber, String applicationId, byte[] tmsCookie) {
    // The tmsCookie array is passed on as the same reference.
    return CardreaderNative.cardreader_initialize_ecr_with_tms(timer_api, cardReaderCallback, serialNumber, applicationId, tmsCookie);
  }

  /**
   * Delegates with no arguments and no result.
   */
  public void process_ecr_callback() {
    CardreaderNative.process_ecr_callback();
  }
}
