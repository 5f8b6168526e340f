package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static LogNative method with no added checks.
 */
public class LogNativePassthrough implements LogNativeInterface {
  public void set_logging_enabled(boolean enabled) {
    LogNative.set_logging_enabled(enabled);
  }
}
