/*
 * Static Java entry points over the native functions in CardreaderNativeJNI. Each method unwraps
 * its handle arguments to raw long addresses with getCPtr, makes the native call and wraps the
 * result. Int codes become CrCardreaderResult through swigToEnum, and long addresses become a new
 * SWIGTYPE_p_cr_cardreader_t. The initialize variants return null when the native side returns 0,
 * so callers must check for null before using the reader handle.
 */
package com.squareup.cardreader.lcr;

public class CardreaderNative implements CardreaderNativeConstants {
  public static CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t in) {
    // getCPtr turns the handle into the long address the native method expects, and the returned
    // int is mapped to its enum constant.
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t.getCPtr(in)));
  }

  public static CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t in) {
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t.getCPtr(in)));
  }

  public static CrCardreaderResult cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t in) {
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t.getCPtr(in)));
  }

  public static CrCardreaderResult cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t in) {
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t.getCPtr(in)));
  }

  /**
   * The callback object is handed to native code unchanged, alongside the unwrapped comms backend
   * and timer addresses.
   */
  public static SWIGTYPE_p_cr_cardreader_t cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t in, SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback) {
    long cPtr = CardreaderNativeJNI.cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t.getCPtr(in), SWIGTYPE_p_crs_timer_api_t.getCPtr(timer_api), cardReaderCallback);
    // A zero address means native code produced no reader. No wrapper is created in that case, and
    // null is returned.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_cardreader_t(cPtr, false);
  }

  /**
   * Unlike cardreader_initialize, this variant takes no comms backend, only the timer and
   * callback.
   */
  public static SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback) {
    long cPtr = CardreaderNativeJNI.cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t.getCPtr(timer_api), cardReaderCallback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_cardreader_t(cPtr, false);
  }

  /**
   * Takes and returns nothing, so any effect lives entirely on the native side.
   */
  public static void process_rpc_callback() {
    CardreaderNativeJNI.process_rpc_callback();
  }

  /**
   * Port, application name and debug flag pass to native code as plain values, with the same
   * null-on-zero rule as the other initializers.
   */
  public static SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback, int apiPort, String applicationName, boolean isDebugEnabledViaApp) {
    long cPtr = CardreaderNativeJNI.cardreader_initialize_ecr(SWIGTYPE_p_crs_timer_api_t.getCPtr(timer_api), cardReaderCallback, apiPort, applicationName, isDebugEnabledViaApp);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_cardreader_t(cPtr, false);
  }

  /**
   * The tmsCookie array reference is passed to the native method as it is.
   */
  public static SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr_with_tms(SWIGTYPE_p_crs_timer_api_t timer_api, Object cardReaderCallback, String serialNumber, String applicationId, byte[] tmsCookie) {
    long cPtr = CardreaderNativeJNI.cardreader_initialize_ecr_with_tms(SWIGTYPE_p_crs_timer_api_t.getCPtr(timer_api), cardReaderCallback, serialNumber, applicationId, tmsCookie);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_cardreader_t(cPtr, false);
  }

  /**
   * Like process_rpc_callback, this has no arguments and no result on the Java side.
   */
  public static void process_ecr_callback() {
    CardreaderNativeJNI.process_ecr_callback();
  }

}
