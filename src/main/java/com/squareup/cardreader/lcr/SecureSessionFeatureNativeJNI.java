package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class SecureSessionFeatureNativeJNI {
  public final static native long securesession_initialize(long jarg1, Object jarg2, Object jarg3);
  public final static native int cr_securesession_feature_establish_session(long jarg1);
  public final static native int set_kb(long jarg1, byte[] jarg2);
  public final static native CrSecureSessionResultError securesession_recv_server_message(long jarg1, byte[] jarg2);
  public final static native int cr_securesession_feature_notify_server_error(long jarg1);
  public final static native int pin_reset(long jarg1);
  public final static native int pin_add_digit(long jarg1, int jarg2);
  public final static native int pin_submit(long jarg1);
  public final static native int cr_securesession_feature_pin_bypass(long jarg1);
  public final static native int cr_securesession_feature_term(long jarg1);
  public final static native int cr_securesession_feature_free(long jarg1);
}
