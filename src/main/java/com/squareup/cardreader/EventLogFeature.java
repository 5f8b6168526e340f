package com.squareup.cardreader;

/**
 * The native event log feature's callback with one entry of the reader's event log.
 */
public interface EventLogFeature {
  void onEventLogReceived(long readerTimeMillis, int severity, int sourceCode, String eventLog);
}
