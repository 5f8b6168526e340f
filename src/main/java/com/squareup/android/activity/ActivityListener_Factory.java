/*
 * Supplies ActivityListener instances to Dagger by reading the Application and the ThreadEnforcer
 * from their providers. get() reads both providers on every call. The static create and
 * newInstance helpers let callers build the factory, or the listener itself, without going through
 * the constructor.
 */
package com.squareup.android.activity;

import android.app.Application;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityListener_Factory implements Factory<ActivityListener> {
  private final Provider<Application> applicationProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActivityListener_Factory(
      Provider<Application> applicationProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.applicationProvider = applicationProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActivityListener get() {
    // Each call asks both providers for a value and returns a new listener, so nothing is cached
    // here.
    return new ActivityListener(applicationProvider.get(), threadEnforcerProvider.get());
  }

  public static ActivityListener_Factory create(
      Provider<Application> applicationProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ActivityListener_Factory(applicationProvider, threadEnforcerProvider);
  }

  public static ActivityListener newInstance(Application application,
      ThreadEnforcer threadEnforcer) {
    return new ActivityListener(application, threadEnforcer);
  }
}
