/*
 * Dagger factory for EventStreamAnalytics that holds six providers supplied once at construction.
 * Each get() resolves five of them and calls newInstance, which forwards all six values to the
 * EventStreamAnalytics constructor in the same order. The Locale provider is the exception: it is
 * passed through unresolved, so the locale is not fixed at the moment this factory runs.
 */
package com.squareup.analytics;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v2.EventstreamV2;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import tart.legacy.TouchMetrics;

public final class EventStreamAnalytics_Factory implements Factory<EventStreamAnalytics> {
  private final Provider<EventStream> eventstreamProvider;

  private final Provider<EventstreamV2> eventStreamV2Provider;

  private final Provider<Locale> localeProvider;

  /**
   * Supplies a string-valued rx preference; the Preference object itself, not its current string,
   * is what gets handed on.
   */
  private final Provider<Preference<String>> onboardRedirectSettingsProvider;

  private final Provider<TouchMetrics> touchMetricsProvider;

  private final Provider<HoldLogEventsStatus> holdLogEventsStatusProvider;

  public EventStreamAnalytics_Factory(
      Provider<EventStream> eventstreamProvider,
      Provider<EventstreamV2> eventStreamV2Provider,
      Provider<Locale> localeProvider,
      Provider<Preference<String>> onboardRedirectSettingsProvider,
      Provider<TouchMetrics> touchMetricsProvider,
      Provider<HoldLogEventsStatus> holdLogEventsStatusProvider) {
    this.eventstreamProvider = eventstreamProvider;
    this.eventStreamV2Provider = eventStreamV2Provider;
    this.localeProvider = localeProvider;
    this.onboardRedirectSettingsProvider = onboardRedirectSettingsProvider;
    this.touchMetricsProvider = touchMetricsProvider;
    this.holdLogEventsStatusProvider = holdLogEventsStatusProvider;
  }

  @Override
  public EventStreamAnalytics get() {
    // Argument order must match newInstance exactly; localeProvider is given as the Provider, not
    // its value, because newInstance declares a Provider<Locale> parameter.
    return newInstance(eventstreamProvider.get(), eventStreamV2Provider.get(), localeProvider,
        onboardRedirectSettingsProvider.get(), touchMetricsProvider.get(),
        holdLogEventsStatusProvider.get());
  }

  /**
   * Static creation path taking providers; equivalent to calling the constructor.
   */
  public static EventStreamAnalytics_Factory create(
      Provider<EventStream> eventstreamProvider,
      Provider<EventstreamV2> eventStreamV2Provider,
      Provider<Locale> localeProvider,
      Provider<Preference<String>> onboardRedirectSettingsProvider,
      Provider<TouchMetrics> touchMetricsProvider,
      Provider<HoldLogEventsStatus> holdLogEventsStatusProvider) {
    return new EventStreamAnalytics_Factory(eventstreamProvider, eventStreamV2Provider,
        localeProvider, onboardRedirectSettingsProvider, touchMetricsProvider,
        holdLogEventsStatusProvider);
  }

  /**
   * Builds directly without a factory; callers must still supply the locale as a Provider.
   */
  public static EventStreamAnalytics newInstance(EventStream eventstream,
      EventstreamV2 eventStreamV2, Provider<Locale> localeProvider,
      Preference<String> onboardRedirectSettings, TouchMetrics touchMetrics,
      HoldLogEventsStatus holdLogEventsStatus) {
    return new EventStreamAnalytics(eventstream, eventStreamV2, localeProvider,
        onboardRedirectSettings, touchMetrics, holdLogEventsStatus);
  }
}
