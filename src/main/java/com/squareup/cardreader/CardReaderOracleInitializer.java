package com.squareup.cardreader;

import com.squareup.cardreaders.Cardreaders;

/**
 * Starts and stops the reader oracle, which follows every reader's state for the settings screens.
 */
public interface CardReaderOracleInitializer {
  /**
   * Starts following the readers. When {@code useCardreaderPairingMonitoringNotifications} is set,
   * the readers of {@code prodCardreadersForMonitoring} are followed too. Does nothing unless
   * implemented, for apps without an oracle.
   */
  default void initialize(boolean useCardreaderPairingMonitoringNotifications,
      Cardreaders prodCardreadersForMonitoring) {
  }

  default void destroy() {
  }
}
