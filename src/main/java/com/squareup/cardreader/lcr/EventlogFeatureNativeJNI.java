package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class EventlogFeatureNativeJNI {
  public final static native long eventlog_initialize(long jarg1, Object jarg2);
  public final static native int cr_eventlog_term(long jarg1);
  public final static native int cr_eventlog_free(long jarg1);
}
