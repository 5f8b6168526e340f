/*
 * Builds DiningOptionCache instances for injection, creating a new cache on every get() call.
 */
package com.squareup.ui.main;

import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningOptionCache_Factory implements Factory<DiningOptionCache> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  public DiningOptionCache_Factory(Provider<Cogs> cogsProvider,
      Provider<BadEventSink> eventSinkProvider) {
    this.cogsProvider = cogsProvider;
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public DiningOptionCache get() {
    // The Cogs provider itself is handed over, not a Cogs instance, so the cache looks up Cogs
    // again on each load. The event sink is resolved once per get().
    return newInstance(cogsProvider, eventSinkProvider.get());
  }

  public static DiningOptionCache_Factory create(Provider<Cogs> cogsProvider,
      Provider<BadEventSink> eventSinkProvider) {
    return new DiningOptionCache_Factory(cogsProvider, eventSinkProvider);
  }

  public static DiningOptionCache newInstance(Provider<Cogs> cogsProvider, BadEventSink eventSink) {
    return new DiningOptionCache(cogsProvider, eventSink);
  }
}
