package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class EcrFeatureNativeJNI {
  public final static native long ecr_initialize(long jarg1, Object jarg2);
  public final static native int cr_ecr_term(long jarg1);
  public final static native int cr_ecr_free(long jarg1);
  public final static native int cr_ecr_send_public_rsa_key(long jarg1, byte[] jarg2, byte[] jarg3, String jarg4);
  public final static native int cr_ecr_send_card_detected(long jarg1);
  public final static native int cr_ecr_send_card_error(long jarg1);
  public final static native int cr_ecr_send_card_deactivated(long jarg1);
  public final static native int cr_ecr_send_card_removed(long jarg1);
  public final static native int cr_ecr_send_response_apdu(long jarg1, byte[] jarg2);
}
