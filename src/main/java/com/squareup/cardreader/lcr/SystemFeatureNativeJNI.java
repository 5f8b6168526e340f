package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class SystemFeatureNativeJNI {
  public final static native long system_initialize(long jarg1, Object jarg2);
  public final static native int cr_system_term(long jarg1);
  public final static native int cr_system_free(long jarg1);
  public final static native int cr_system_read_system_info(long jarg1);
  public final static native int system_set_reader_feature_flag(long jarg1, String jarg2, short jarg3);
  public final static native int cr_system_mark_feature_flags_ready_to_send(long jarg1);
  public final static native int cr_system_set_hardware_platform_feature(long jarg1, int jarg2);
}
