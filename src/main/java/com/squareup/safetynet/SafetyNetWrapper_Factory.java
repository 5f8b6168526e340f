/*
 * Builds SafetyNetWrapper for Dagger. create stores the providers for the application, SafetyNet
 * client, Play services availability and task waiter. Each get pulls one value from each provider
 * and makes a new wrapper through newInstance.
 */
package com.squareup.safetynet;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetWrapper_Factory implements Factory<SafetyNetWrapper> {
  private final Provider<Application> applicationProvider;

  private final Provider<SafetyNetClient> safetyNetClientProvider;

  private final Provider<GoogleApiAvailability> apiAvailabilityProvider;

  /**
   * TaskWaiter is what the wrapper blocks on while it waits for the attest task's result.
   */
  private final Provider<TaskWaiter> taskWaiterProvider;

  public SafetyNetWrapper_Factory(Provider<Application> applicationProvider,
      Provider<SafetyNetClient> safetyNetClientProvider,
      Provider<GoogleApiAvailability> apiAvailabilityProvider,
      Provider<TaskWaiter> taskWaiterProvider) {
    this.applicationProvider = applicationProvider;
    this.safetyNetClientProvider = safetyNetClientProvider;
    this.apiAvailabilityProvider = apiAvailabilityProvider;
    this.taskWaiterProvider = taskWaiterProvider;
  }

  @Override
  public SafetyNetWrapper get() {
    // Each call yields a new wrapper, but the wrapper keeps its statuses and attestation result in
    // static fields, so every instance reads and writes the same state.
    return newInstance(applicationProvider.get(), safetyNetClientProvider.get(), apiAvailabilityProvider.get(), taskWaiterProvider.get());
  }

  public static SafetyNetWrapper_Factory create(Provider<Application> applicationProvider,
      Provider<SafetyNetClient> safetyNetClientProvider,
      Provider<GoogleApiAvailability> apiAvailabilityProvider,
      Provider<TaskWaiter> taskWaiterProvider) {
    return new SafetyNetWrapper_Factory(applicationProvider, safetyNetClientProvider, apiAvailabilityProvider, taskWaiterProvider);
  }

  /**
   * Constructs a wrapper from ready values; the argument order must match the SafetyNetWrapper
   * constructor.
   */
  public static SafetyNetWrapper newInstance(Application application,
      SafetyNetClient safetyNetClient, GoogleApiAvailability apiAvailability,
      TaskWaiter taskWaiter) {
    return new SafetyNetWrapper(application, safetyNetClient, apiAvailability, taskWaiter);
  }
}
