/*
 * Builds ActivityTouchEventsInterceptor objects for Dagger. Each get() reads the Application from
 * the stored provider and passes it to newInstance, which calls the constructor, so every get()
 * returns a new interceptor.
 */
package com.squareup.log.touch;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityTouchEventsInterceptor_Factory
    implements Factory<ActivityTouchEventsInterceptor> {
  private final Provider<Application> applicationProvider;

  public ActivityTouchEventsInterceptor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityTouchEventsInterceptor get() {
    return newInstance(applicationProvider.get());
  }

  public static ActivityTouchEventsInterceptor_Factory create(
      Provider<Application> applicationProvider) {
    return new ActivityTouchEventsInterceptor_Factory(applicationProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold an Application.
   */
  public static ActivityTouchEventsInterceptor newInstance(Application application) {
    return new ActivityTouchEventsInterceptor(application);
  }
}
