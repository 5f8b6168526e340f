/*
 * Dagger factory that builds DefaultIntentAvailabilityManager from an Application provider. get()
 * resolves the provider on each call and passes the Application to newInstance, which calls the
 * constructor directly. create() only wraps the provider.
 */
package com.squareup.intents;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIntentAvailabilityManager_Factory implements Factory<DefaultIntentAvailabilityManager> {
  private final Provider<Application> contextProvider;

  public DefaultIntentAvailabilityManager_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultIntentAvailabilityManager get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultIntentAvailabilityManager_Factory create(
      Provider<Application> contextProvider) {
    return new DefaultIntentAvailabilityManager_Factory(contextProvider);
  }

  /**
   * Skips the provider, for callers that already hold an Application.
   */
  public static DefaultIntentAvailabilityManager newInstance(Application context) {
    return new DefaultIntentAvailabilityManager(context);
  }
}
