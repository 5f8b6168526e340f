package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class LogNativeJNI {
  public final static native void set_logging_enabled(boolean jarg1);
}
