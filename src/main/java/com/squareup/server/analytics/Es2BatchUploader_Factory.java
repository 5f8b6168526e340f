/*
 * Builds Es2BatchUploader instances from a provider of EventStreamService. get() asks the provider
 * for a service on every call and passes it to newInstance, so each call returns a new uploader.
 * create() only wraps the provider.
 */
package com.squareup.server.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Es2BatchUploader_Factory implements Factory<Es2BatchUploader> {
  private final Provider<EventStreamService> serviceProvider;

  public Es2BatchUploader_Factory(Provider<EventStreamService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override public Es2BatchUploader get() {
    return newInstance(serviceProvider.get());
  }

  public static Es2BatchUploader_Factory create(Provider<EventStreamService> serviceProvider) {
    return new Es2BatchUploader_Factory(serviceProvider);
  }

  public static Es2BatchUploader newInstance(EventStreamService service) {
    return new Es2BatchUploader(service);
  }
}
