/*
 * Declares the native entry points that the JVM binds by name to functions in a native library.
 * Calling any of them before that library is loaded throws UnsatisfiedLinkError. Handles travel as
 * long addresses and results come back as int codes or long addresses, which CardreaderNative
 * wraps into Java types. The trailing _get methods each read one native constant value.
 */
package com.squareup.cardreader.lcr;

public class CardreaderNativeJNI {
  /**
   * The int returned here is a raw result code, which CardreaderNative turns into
   * CrCardreaderResult through swigToEnum.
   */
  public final static native int cr_cardreader_term(long jarg1);
  public final static native int cr_cardreader_free(long jarg1);
  public final static native int cr_cardreader_notify_reader_plugged(long jarg1);
  public final static native int cr_cardreader_notify_reader_unplugged(long jarg1);
  /**
   * The long returned is a native address, and CardreaderNative treats 0 as no reader.
   */
  public final static native long cardreader_initialize(long jarg1, long jarg2, Object jarg3);
  public final static native long cardreader_initialize_rpc(long jarg1, Object jarg2);
  /**
   * Has no arguments and no return value.
   */
  public final static native void process_rpc_callback();
  /**
   * Strings and the boolean cross as JNI values, and the int port is passed unchanged.
   */
  public final static native long cardreader_initialize_ecr(long jarg1, Object jarg2, int jarg3, String jarg4, boolean jarg5);
  /**
   * The byte array crosses as a JNI array reference.
   */
  public final static native long cardreader_initialize_ecr_with_tms(long jarg1, Object jarg2, String jarg3, String jarg4, byte[] jarg5);
  public final static native void process_ecr_callback();
  /**
   * Each getter makes a native call every time it runs. Callers that read a constant often pay
   * that cost on every read.
   */
  public final static native int CR_CARDREADER_RESULT_SUCCESS_get();
  public final static native int CRS_EP_PROTOCOL_VERSION_get();
  public final static native int CRS_APP_PROTOCOL_VERSION_get();
  public final static native int CRS_TRANSPORT_SMALL_FRAME_THRESHOLD_get();
  public final static native int CRS_TRANSPORT_PAUSE_TIMEOUT_IN_MS_get();
  public final static native int CRS_TRANSPORT_PROTOCOL_VERSION_get();
  public final static native int CRS_TRANSPORT_PROTOCOL_VERSION_STAND_get();
  public final static native int CR_PAYMENT_LAST4_LENGTH_get();
  public final static native int CR_PAYMENT_PAN_IIN_PREFIX_LENGTH_get();
  public final static native int CR_PAYMENT_APP_ADF_NAME_MAX_get();
  public final static native int CR_PAYMENT_APP_LABEL_MAX_get();
  public final static native int CR_PAYMENT_APP_PREFNAME_MAX_get();
  public final static native int CR_PAYMENT_NAME_MAX_LENGTH_get();
  public final static native int CR_PAYMENT_ACCOUNT_TYPE_MAX_get();
  public final static native int CR_PAYMENT_MAX_ICC_FAILURES_get();
  public final static native int CR_PAYMENT_MAGSWIPE_DUPLICATE_TIMEOUT_MS_get();
  public final static native int CR_PAYMENT_PIN_ENTRY_TIMEOUT_MS_get();
  public final static native int CR_PAYMENT_MAGSWIPE_MAX_TIME_BETWEEN_M1_MESSAGES_MS_get();
  public final static native int CR_PAYMENT_TIMING_LABEL_SIZE_get();
  public final static native int CR_PAYMENT_MAX_TIMINGS_get();
  public final static native int CR_CARDHOLDER_VERIFICATION_PERFORMED_FLAG_CVM_FALLTHROUGH_get();
  public final static native int CR_CARDHOLDER_VERIFICATION_PERFORMED_FLAG_RFU_BIT8_get();
}
