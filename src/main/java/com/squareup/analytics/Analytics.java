package com.squareup.analytics;

import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.eventstream.v2.AppEvent;

/**
 * Logs what the merchant sees and does. Eventstream v1 events and v2 app events both go through
 * {@link #logEvent}; the named events are shorthands for the v1 streams of the same kind.
 */
public interface Analytics {
  void logEvent(EventStreamEvent event);

  /**
   * Logs {@code event} and waits until it is stored, for a crash that is about to end the
   * process. Without a blocking path this is {@link #logEvent(EventStreamEvent)}.
   */
  default void logCrashSync(EventStreamEvent event) {
    logEvent(event);
  }

  void logEvent(AppEvent event);

  void logTap(RegisterTapName tapName);

  void logAction(RegisterActionName actionName);

  void logView(RegisterViewName viewName);

  void logSelect(RegisterSelectName selectName);

  void logError(RegisterErrorName errorName);

  void logReaderEvent(RegisterReaderName readerName);

  /** Logs that a payment with tenders of the given type (its logging name) finished. */
  default void logPaymentFinished(String tenderType) {
    logEvent(new PaymentFinishedEvent(tenderType));
  }
}
