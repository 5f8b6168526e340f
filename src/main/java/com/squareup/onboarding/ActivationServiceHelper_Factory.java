/*
 * Dagger factory that builds an ActivationServiceHelper from an Application and an
 * ActivationService, taking both from their providers when get() is called rather than when the
 * factory is created.
 */
package com.squareup.onboarding;

import android.app.Application;

import com.squareup.server.activation.ActivationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationServiceHelper_Factory implements Factory<ActivationServiceHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActivationService> serviceProvider;

  public ActivationServiceHelper_Factory(Provider<Application> applicationProvider,
      Provider<ActivationService> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActivationServiceHelper get() {
    // Each call reads both providers again and returns a newly constructed helper, so the factory
    // itself keeps no instance.
    return newInstance(applicationProvider.get(), serviceProvider.get());
  }

  public static ActivationServiceHelper_Factory create(
      Provider<Application> applicationProvider,
      Provider<ActivationService> serviceProvider) {
    return new ActivationServiceHelper_Factory(applicationProvider, serviceProvider);
  }

  public static ActivationServiceHelper newInstance(Application application,
      ActivationService service) {
    return new ActivationServiceHelper(application, service);
  }
}
