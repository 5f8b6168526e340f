/*
 * Supplies AndroidGeoAddressProvider instances to Dagger from an Application provider and a main
 * Scheduler provider. get() reads both and forwards them, application first, to newInstance, which
 * calls the constructor directly.
 */
package com.squareup.location;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AndroidGeoAddressProvider_Factory implements Factory<AndroidGeoAddressProvider> {
  private final Provider<Application> appProvider;
  private final Provider<Scheduler> mainSchedulerProvider;

  public AndroidGeoAddressProvider_Factory(Provider<Application> appProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.appProvider = appProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public AndroidGeoAddressProvider get() {
    // Nothing is cached here, so each call yields a new address provider unless the component
    // scopes this binding.
    return newInstance(appProvider.get(), mainSchedulerProvider.get());
  }

  public static AndroidGeoAddressProvider_Factory create(Provider<Application> appProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new AndroidGeoAddressProvider_Factory(appProvider, mainSchedulerProvider);
  }

  public static AndroidGeoAddressProvider newInstance(Application app, Scheduler mainScheduler) {
    return new AndroidGeoAddressProvider(app, mainScheduler);
  }
}
