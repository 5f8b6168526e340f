package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class TamperFeatureNativeJNI {
  public final static native long tamper_initialize(long jarg1, Object jarg2);
  public final static native int cr_tamper_term(long jarg1);
  public final static native int cr_tamper_free(long jarg1);
  public final static native int cr_tamper_get_tamper_status(long jarg1);
  public final static native int cr_tamper_get_tamper_data(long jarg1);
  public final static native int cr_tamper_reset_tag(long jarg1);
}
