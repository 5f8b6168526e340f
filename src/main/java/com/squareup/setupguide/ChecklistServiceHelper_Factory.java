/*
 * Supplies ChecklistServiceHelper objects for dependency injection: the constructor keeps a
 * provider of ChecklistService, and each get() call resolves it and builds a fresh helper through
 * newInstance.
 */
package com.squareup.setupguide;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChecklistServiceHelper_Factory implements Factory<ChecklistServiceHelper> {
  private final Provider<ChecklistService> serviceProvider;

  public ChecklistServiceHelper_Factory(Provider<ChecklistService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChecklistServiceHelper get() {
    // The service is looked up when get() runs, not when the factory is built, so each helper
    // receives whatever the provider returns at that moment.
    return newInstance(serviceProvider.get());
  }

  public static ChecklistServiceHelper_Factory create(Provider<ChecklistService> serviceProvider) {
    return new ChecklistServiceHelper_Factory(serviceProvider);
  }

  public static ChecklistServiceHelper newInstance(ChecklistService service) {
    return new ChecklistServiceHelper(service);
  }
}
