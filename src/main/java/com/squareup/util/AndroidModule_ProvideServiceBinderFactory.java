/*
 * Supplies a ServiceBinder to Dagger: get() takes the Application from the held provider and calls
 * the static provideServiceBinder, which delegates to AndroidModule.
 */
package com.squareup.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideServiceBinderFactory implements Factory<ServiceBinder> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvideServiceBinderFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceBinder get() {
    return provideServiceBinder(contextProvider.get());
  }

  public static AndroidModule_ProvideServiceBinderFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvideServiceBinderFactory(contextProvider);
  }

  public static ServiceBinder provideServiceBinder(Application context) {
    // The module builds a new AndroidServiceBinder on each call, so every get() returns a separate
    // binder.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.provideServiceBinder(context));
  }
}
