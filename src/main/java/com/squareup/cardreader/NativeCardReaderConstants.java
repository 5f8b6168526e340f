/*
 * Implements CardReaderConstants by returning the static values in CardreaderNativeConstants.
 * Callers thus get the protocol versions and pause timing of the native reader library rather than
 * numbers kept on the Java side.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CardreaderNativeConstants;
import javax.inject.Inject;

/** The protocol versions and timings, as the loaded native reader library gives them. */
public class NativeCardReaderConstants implements CardReaderConstants {
  /**
   * Injectable with no arguments, since the object keeps no state.
   */
  @Inject public NativeCardReaderConstants() {
  }

  @Override public int transportProtocolVersion() {
    return CardreaderNativeConstants.CRS_TRANSPORT_PROTOCOL_VERSION;
  }

  @Override public int appProtocolVersion() {
    return CardreaderNativeConstants.CRS_APP_PROTOCOL_VERSION;
  }

  @Override public int epProtocolVersion() {
    return CardreaderNativeConstants.CRS_EP_PROTOCOL_VERSION;
  }

  @Override public int transportPauseTimeInMilliseconds() {
    return CardreaderNativeConstants.CRS_TRANSPORT_PAUSE_TIMEOUT_IN_MS;
  }
}
