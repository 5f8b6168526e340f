package com.squareup.cardreader.lcr;

/**
 * The native library's own logging.
 */
public interface LogNativeInterface {
  void set_logging_enabled(boolean enabled);
}
