/*
 * Turns incoming event data into a ReaderCarrierDetectEvent builder carrying the carrier detect
 * info and event type. A found signal is wrapped, with the fixed 44100 Hz rate and its classified
 * link type, into a Signal that holds that same builder, so the listener receiving it decides when
 * the event gets logged; any other event is logged right away.
 */
package com.squareup.squarewave;

import com.squareup.logging.SwipeEventLogger;
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.squarewave.gum.EventData;

import timber.log.Timber;

/**
 * Receives event data about noise, headset reinsertion, carrier detection, etc.
 * A SIGNAL_FOUND is forwarded as a Signal to the OnCarrierDetectedListener;
 * every other event is logged as a ReaderCarrierDetectEvent.
 */
public class EventDataForwarder implements EventDataListener {
  public static final int SAMPLE_RATE = 44100;
  private final SwipeEventLogger logger;
  private OnCarrierDetectedListener listener;

  public EventDataForwarder(SwipeEventLogger logger) {
    this.logger = logger;
    this.listener = new NoOpCarrierDetectListener();
  }

  public void setOnCarrierDetectedListener(
      OnCarrierDetectedListener onCarrierDetectedListener) {
    // Null is replaced by a no-op listener, so onReceiveEventData can call the listener without a
    // check.
    this.listener = onCarrierDetectedListener == null ?
        new NoOpCarrierDetectListener()
        : onCarrierDetectedListener;
  }

  @Override public void onReceiveEventData(EventData eventData) {
    if (this.listener == null) return;
    ReaderCarrierDetectEvent.Builder eventBuilder
        = new ReaderCarrierDetectEvent.Builder();
    eventBuilder.carrier_detect_info = eventData.carrierDetectInfo;
    eventBuilder.event = eventData.event;
    if (eventData.event == ReaderCarrierDetectEvent.Event.SIGNAL_FOUND) {
      // The Signal keeps eventBuilder by reference, so fields the listener later sets on
      // signal.eventBuilder land in this same event.
      Signal signal = new Signal(
          eventData.signal, SAMPLE_RATE, eventData.linkType, eventBuilder);
      listener.onCarrierDetect(signal);
    } else {
      logger.logReaderCarrierDetectEvent(eventBuilder.build());
    }
  }

  public interface OnCarrierDetectedListener {
    void onCarrierDetect(Signal signal);
  }

  private class NoOpCarrierDetectListener implements OnCarrierDetectedListener {
    @Override public void onCarrierDetect(Signal signal) {
      Timber.tag("EventDataForwarder").d("Ha, we got a signal from headset removal!");
    }
  }
}
