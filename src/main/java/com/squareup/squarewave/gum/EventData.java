package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.CarrierDetectInfo;
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;

/**
 * One event of the audio carrier detector: what it heard, where in the stream, and for a signal
 * the samples and the link type it was classified as.
 */
public class EventData {
  public final ReaderCarrierDetectEvent.Event event;
  public final CarrierDetectInfo carrierDetectInfo;
  /** The samples of a found signal; null for other events. */
  public final short[] signal;
  public final SignalFound.LinkType linkType;

  public EventData(ReaderCarrierDetectEvent.Event event, CarrierDetectInfo carrierDetectInfo,
      short[] signal, SignalFound.LinkType linkType) {
    this.event = event;
    this.carrierDetectInfo = carrierDetectInfo;
    this.signal = signal;
    this.linkType = linkType;
  }
}
