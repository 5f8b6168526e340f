package com.squareup.cardreader.lcr;

/**
 * Static wrappers over LogNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class LogNative {
  public static void set_logging_enabled(boolean enabled) {
    LogNativeJNI.set_logging_enabled(enabled);
  }
}
