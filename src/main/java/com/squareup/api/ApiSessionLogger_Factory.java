/*
 * Builds ApiSessionLogger instances for dependency injection from providers of the two event
 * stream clients. get() resolves both providers on every call and constructs a new logger through
 * newInstance. The static create and newInstance methods give callers a factory or a direct
 * instance without going through the constructor.
 */
package com.squareup.api;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v2.EventstreamV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiSessionLogger_Factory implements Factory<ApiSessionLogger> {
  private final Provider<EventStream> eventStreamProvider;

  private final Provider<EventstreamV2> eventstreamV2Provider;

  public ApiSessionLogger_Factory(Provider<EventStream> eventStreamProvider,
      Provider<EventstreamV2> eventstreamV2Provider) {
    this.eventStreamProvider = eventStreamProvider;
    this.eventstreamV2Provider = eventstreamV2Provider;
  }

  @Override
  public ApiSessionLogger get() {
    // Each call resolves both providers again and returns a new logger.
    return newInstance(eventStreamProvider.get(), eventstreamV2Provider.get());
  }

  public static ApiSessionLogger_Factory create(Provider<EventStream> eventStreamProvider,
      Provider<EventstreamV2> eventstreamV2Provider) {
    return new ApiSessionLogger_Factory(eventStreamProvider, eventstreamV2Provider);
  }

  public static ApiSessionLogger newInstance(EventStream eventStream,
      EventstreamV2 eventstreamV2) {
    return new ApiSessionLogger(eventStream, eventstreamV2);
  }
}
