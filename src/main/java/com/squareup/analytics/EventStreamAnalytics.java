/*
 * Each public method calls updateState before logging, so every event carries the current locale
 * and, when the preference is set and non-empty, the onboarding redirect. Taps, actions and views
 * are wrapped as v1 events and sent through logEvent. Selects, errors and reader events are logged
 * to v1 by stream name plus the event's getName. AppEvents take the same stamping but go to the v2
 * stream.
 */
package com.squareup.analytics;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.analytics.event.v1.TapEvent;
import com.squareup.analytics.event.v1.ViewEvent;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.eventstream.v2.AppEvent;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.settings.OnboardRedirect;
import java.util.Locale;
import javax.inject.Inject;
import javax.inject.Provider;
import tart.legacy.TouchMetrics;

/**
 * The app's {@link Analytics}: ES1 events (taps, views, actions and the rest) go to the ES1
 * stream, {@link AppEvent}s to the ES2 stream. Each event is stamped with the current locale,
 * and with the onboarding redirect the app was installed through, when there was one.
 */
public class EventStreamAnalytics implements Analytics {
  /** The common property that carries the onboarding redirect. */
  static final String ONBOARD_REDIRECT = "onboard_redirect";

  /**
   * Takes every event type except AppEvent.
   */
  private final EventStream eventstream;
  private final EventstreamV2 eventStreamV2;
  /**
   * Asked on each event, so a locale change shows from the next event on.
   */
  private final Provider<Locale> localeProvider;
  private final Preference<String> onboardRedirectSettings;
  private final TouchMetrics touchMetrics;
  private final HoldLogEventsStatus holdLogEventsStatus;

  @Inject public EventStreamAnalytics(EventStream eventstream, EventstreamV2 eventStreamV2,
      Provider<Locale> localeProvider, @OnboardRedirect Preference<String> onboardRedirectSettings,
      TouchMetrics touchMetrics, HoldLogEventsStatus holdLogEventsStatus) {
    this.eventstream = eventstream;
    this.eventStreamV2 = eventStreamV2;
    this.localeProvider = localeProvider;
    this.onboardRedirectSettings = onboardRedirectSettings;
    this.touchMetrics = touchMetrics;
    this.holdLogEventsStatus = holdLogEventsStatus;
  }

  @Override public void logEvent(EventStreamEvent event) {
    updateState();
    eventstream.log(event);
  }

  /**
   * Stamps like logEvent does, but the write goes through logBlocking instead of log.
   */
  @Override public void logCrashSync(EventStreamEvent event) {
    updateState();
    eventstream.logBlocking(event);
  }

  @Override public void logEvent(AppEvent event) {
    updateState();
    eventStreamV2.log(event);
  }

  /**
   * Goes through logEvent, so the state is updated only once for this tap.
   */
  @Override public void logTap(RegisterTapName tapName) {
    logEvent(new TapEvent(tapName));
  }

  @Override public void logAction(RegisterActionName actionName) {
    logEvent(new ActionEvent(actionName));
  }

  @Override public void logView(RegisterViewName viewName) {
    logEvent(new ViewEvent(viewName));
  }

  /**
   * Logged with no event object: just the SELECT stream name and the select's name.
   */
  @Override public void logSelect(RegisterSelectName selectName) {
    updateState();
    eventstream.log(EventStream.Name.SELECT, selectName.getName());
  }

  @Override public void logError(RegisterErrorName errorName) {
    updateState();
    eventstream.log(EventStream.Name.ERROR, errorName.getName());
  }

  @Override public void logReaderEvent(RegisterReaderName readerName) {
    updateState();
    eventstream.log(EventStream.Name.READER, readerName.getName());
  }

  /** Brings the state both streams stamp on events up to date. */
  private void updateState() {
    // Read once, so both streams get the same locale.
    Locale locale = localeProvider.get();
    eventstream.state().setLocale(locale);
    eventStreamV2.state().setLocale(locale);

    // An unset preference reads as null. An empty value is skipped like null, so neither is
    // stamped.
    String redirect = onboardRedirectSettings.isSet() ? onboardRedirectSettings.get() : null;
    if (redirect != null && !redirect.isEmpty()) {
      // Set on both streams, so v1 and v2 events carry the same redirect.
      eventstream.state().setCommonProperty(ONBOARD_REDIRECT, redirect);
      eventStreamV2.state().setCommonProperty(ONBOARD_REDIRECT, redirect);
    }
  }
}
