package com.squareup.cardreader;

import com.squareup.cardreader.lcr.LogNativeInterface;

/** Turns the reader library's own logging on or off. */
public interface CardReaderLogBridge {
  void setLoggingEnabled(boolean enabled);

  /** Passes the setting to the native library. */
  class CardReaderNativeLogBridge implements CardReaderLogBridge {
    private final LogNativeInterface logNative;

    public CardReaderNativeLogBridge(LogNativeInterface logNative) {
      this.logNative = logNative;
    }

    @Override public void setLoggingEnabled(boolean enabled) {
      logNative.set_logging_enabled(enabled);
    }
  }
}
