package com.squareup.cardreader;

/**
 * The protocol versions and timings that the native reader library was built with.
 */
public interface CardReaderConstants {
  int transportProtocolVersion();

  int appProtocolVersion();

  int epProtocolVersion();

  /** How long the transport waits before it pauses a quiet link, in milliseconds. */
  int transportPauseTimeInMilliseconds();
}
