/*
 * Formats a reader carrier-detect event into one debug message under the fixed Timber tag
 * SqLogSwipeEventLogger. The message always holds the event kind and its early-packet flag. Only
 * for SIGNAL_FOUND events does it add a second line with the link type, its classification and the
 * decision.
 */
package com.squareup.logging;

import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implementation of {@link SwipeEventLogger} that prints events to the Android log.
 */
public class SqLogSwipeEventLogger implements SwipeEventLogger {

  @Inject public SqLogSwipeEventLogger() {
  }

  @Override public void logReaderCarrierDetectEvent(ReaderCarrierDetectEvent event) {
    final StringBuilder sb = new StringBuilder();

    sb.append("event: ");
    sb.append(event.event);

    sb.append(", is_early_packet: ");
    sb.append(event.carrier_detect_info.is_early_packet);

    // signal_found is read only for SIGNAL_FOUND events, giving for example "event: SIGNAL_FOUND,
    // is_early_packet: false" followed by a newline and the Link Type part.
    if (event.event == ReaderCarrierDetectEvent.Event.SIGNAL_FOUND) {
      sb.append("\nLink Type: ");
      sb.append(event.signal_found.link_type);

      sb.append(", classified as: ");
      sb.append(event.signal_found.classified_link_type);

      sb.append(", decision: ");
      sb.append(event.signal_found.decision);
    }

    Timber.tag("SqLogSwipeEventLogger").d(sb.toString());
  }
}
