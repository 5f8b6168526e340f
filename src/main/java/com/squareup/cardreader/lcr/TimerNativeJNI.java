package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class TimerNativeJNI {
  public final static native long initialize_timer_api(Object jarg1);
  public final static native void on_timer_expired(long jarg1, long jarg2, long jarg3);
}
