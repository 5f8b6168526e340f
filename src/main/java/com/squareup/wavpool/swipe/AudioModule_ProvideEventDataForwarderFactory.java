/*
 * Dagger factory for EventDataForwarder. Each get pulls a logger from its provider and calls
 * AudioModule.provideEventDataForwarder, so every call builds a new forwarder; the static method
 * throws NullPointerException if the module method returns null.
 */
package com.squareup.wavpool.swipe;

import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.EventDataForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideEventDataForwarderFactory implements Factory<EventDataForwarder> {
  /**
   * A provider is stored rather than a logger, so the logger is resolved on each get call.
   */
  private final Provider<SwipeEventLogger> loggerProvider;

  public AudioModule_ProvideEventDataForwarderFactory(Provider<SwipeEventLogger> loggerProvider) {  
    this.loggerProvider = loggerProvider;
  }

  @Override public EventDataForwarder get() {  
    return provideEventDataForwarder(loggerProvider.get());
  }

  public static AudioModule_ProvideEventDataForwarderFactory create(Provider<SwipeEventLogger> loggerProvider) {  
    return new AudioModule_ProvideEventDataForwarderFactory(loggerProvider);
  }

  public static EventDataForwarder provideEventDataForwarder(SwipeEventLogger logger) {
    return Preconditions.checkNotNullFromProvides(
        AudioModule.provideEventDataForwarder(logger));
  }
}
