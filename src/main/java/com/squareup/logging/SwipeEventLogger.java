package com.squareup.logging;

import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;

/**
 * Records what the audio reader's signal decoder saw: each carrier detected, and how it was
 * classified.
 */
public interface SwipeEventLogger {
  void logReaderCarrierDetectEvent(ReaderCarrierDetectEvent event);
}
