/*
 * Logs reader events to Analytics from two sources. registerOnBus turns each recorder event on the
 * given bus into one whose override value is its event id. registerOnSwipeBus turns each
 * successful or failed swipe into a magswipe success or failure event. Both paths build a
 * ReaderEvent.Builder and pass it to log. The class keeps no subscriptions; callers hold the
 * returned Disposable and dispose it to stop logging.
 */
package com.squareup.log.terminal;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.ReaderEventName;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.log.ReaderEvent;
import com.squareup.wavpool.swipe.SwipeBus;
import com.squareup.wavpool.swipe.SwipeEvents.RecordingEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Logs the audio reader's events as reader events: the recorder's events posted on the bus, and
 * each swipe read or failed on the swipe bus.
 */
public class ReaderEventBusBoy implements BadBusRegistrant {
  private final Analytics analytics;
  private final SwipeBus swipeBus;

  @Inject public ReaderEventBusBoy(Analytics analytics, SwipeBus swipeBus) {
    this.analytics = analytics;
    this.swipeBus = swipeBus;
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    return bus.events(RecordingEvent.class)
        .subscribe(event -> log(new ReaderEvent.Builder().overrideValue(event.eventId)));
  }

  public Disposable registerOnSwipeBus() {
    SwipeBus.Danger swipes = swipeBus.DANGERdoNotUseDirectly();
    // Groups both swipe subscriptions so that a single dispose ends them together.
    CompositeDisposable subs = new CompositeDisposable();
    subs.add(swipes.successfulSwipes().subscribe(swipe -> log(new ReaderEvent.Builder()
        .overrideValue(ReaderEventName.PAYMENT_MAGSWIPE_SUCCESS.value)
        .cardReaderId(swipe.cardReaderId))));
    // Failed swipes carry no card reader id, unlike successful ones.
    subs.add(swipes.failedSwipes().subscribe(swipe -> log(new ReaderEvent.Builder()
        .overrideValue(ReaderEventName.PAYMENT_MAGSWIPE_FAILURE.value))));
    return subs;
  }

  private void log(ReaderEvent.Builder builder) {
    analytics.logEvent(builder.buildReaderEvent());
  }
}
