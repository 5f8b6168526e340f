/*
 * Builds SquarewaveLibrary objects for dependency injection. The factory keeps one provider for
 * each constructor argument. Each get() asks both providers for a value and passes the Recorder
 * and EventDataListener through newInstance to the constructor. The static create and newInstance
 * methods let callers build the factory, or the library itself, without holding an instance.
 */
package com.squareup.squarewave.library;

import com.squareup.squarewave.EventDataListener;
import com.squareup.wavpool.swipe.Recorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquarewaveLibrary_Factory implements Factory<SquarewaveLibrary> {
  private final Provider<Recorder> recorderProvider;
  private final Provider<EventDataListener> eventDataListenerProvider;

  public SquarewaveLibrary_Factory(Provider<Recorder> recorderProvider,
      Provider<EventDataListener> eventDataListenerProvider) {
    this.recorderProvider = recorderProvider;
    this.eventDataListenerProvider = eventDataListenerProvider;
  }

  @Override public SquarewaveLibrary get() {
    // Providers are queried again on every call, in constructor argument order.
    return newInstance(recorderProvider.get(), eventDataListenerProvider.get());
  }

  public static SquarewaveLibrary_Factory create(Provider<Recorder> recorderProvider,
      Provider<EventDataListener> eventDataListenerProvider) {
    return new SquarewaveLibrary_Factory(recorderProvider, eventDataListenerProvider);
  }

  public static SquarewaveLibrary newInstance(Recorder recorder,
      EventDataListener eventDataListener) {
    return new SquarewaveLibrary(recorder, eventDataListener);
  }
}
