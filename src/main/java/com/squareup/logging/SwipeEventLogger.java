package com.squareup.logging;

import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;

/** Where the audio reader's swipe events (the carrier detect events of its decoder) are logged. */
public interface SwipeEventLogger {
  void logReaderCarrierDetectEvent(ReaderCarrierDetectEvent event);
}
