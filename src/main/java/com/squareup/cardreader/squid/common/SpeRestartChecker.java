package com.squareup.cardreader.squid.common;

public interface SpeRestartChecker {
  /**
   * Called whenever the reader reports that it's ready. Implementations may throw
   * SpeRestartedException when the reader reports being ready for a second time.
   */
  void onReaderReady();

  /**
   * When set, the next ready report is not treated as a restart.
   */
  void setIgnoreFirmwareUpdateRestart(boolean ignore);

  /**
   * Never throws, so a repeated ready report is ignored.
   */
  class None implements SpeRestartChecker {
    @Override public void onReaderReady() {
    }

    @Override public void setIgnoreFirmwareUpdateRestart(boolean ignore) {
    }
  }
}
