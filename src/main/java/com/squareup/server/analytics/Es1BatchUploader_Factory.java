/*
 * Builds Es1BatchUploader instances from a provider of EventStreamService. get() asks the provider
 * for a service on every call and passes it to newInstance, so each call returns a new uploader.
 * create() only wraps the provider.
 */
package com.squareup.server.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Es1BatchUploader_Factory implements Factory<Es1BatchUploader> {
  private final Provider<EventStreamService> serviceProvider;

  public Es1BatchUploader_Factory(Provider<EventStreamService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override public Es1BatchUploader get() {
    return newInstance(serviceProvider.get());
  }

  public static Es1BatchUploader_Factory create(Provider<EventStreamService> serviceProvider) {
    return new Es1BatchUploader_Factory(serviceProvider);
  }

  public static Es1BatchUploader newInstance(EventStreamService service) {
    return new Es1BatchUploader(service);
  }
}
