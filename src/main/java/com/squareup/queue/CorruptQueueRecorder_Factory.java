/*
 * Builds CorruptQueueRecorder instances from a provider of the preference holding the
 * user-to-corrupt-flag map and a provider of Analytics.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CorruptQueueRecorder_Factory implements Factory<CorruptQueueRecorder> {
  private final Provider<Preference<Map<String, Boolean>>> usersWithCorruptQueuesProvider;

  private final Provider<Analytics> analyticsProvider;

  public CorruptQueueRecorder_Factory(
      Provider<Preference<Map<String, Boolean>>> usersWithCorruptQueuesProvider,
      Provider<Analytics> analyticsProvider) {
    this.usersWithCorruptQueuesProvider = usersWithCorruptQueuesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves both providers and builds a new recorder. That recorder copies the
   * preference's map into its memory cache at that moment.
   */
  @Override
  public CorruptQueueRecorder get() {
    return newInstance(usersWithCorruptQueuesProvider.get(), analyticsProvider.get());
  }

  public static CorruptQueueRecorder_Factory create(
      Provider<Preference<Map<String, Boolean>>> usersWithCorruptQueuesProvider,
      Provider<Analytics> analyticsProvider) {
    return new CorruptQueueRecorder_Factory(usersWithCorruptQueuesProvider, analyticsProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it calls the constructor
   * directly.
   */
  public static CorruptQueueRecorder newInstance(
      Preference<Map<String, Boolean>> usersWithCorruptQueues, Analytics analytics) {
    return new CorruptQueueRecorder(usersWithCorruptQueues, analytics);
  }
}
