package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class CoredumpFeatureNativeJNI {
  public final static native long coredump_initialize(long jarg1, Object jarg2);
  public final static native int coredump_trigger_dump(long jarg1);
  public final static native int cr_coredump_get_info(long jarg1);
  public final static native int cr_coredump_get_data(long jarg1);
  public final static native int cr_coredump_erase(long jarg1);
  public final static native int cr_coredump_term(long jarg1);
  public final static native int cr_coredump_free(long jarg1);
}
