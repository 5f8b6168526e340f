/*
 * Dagger factory that builds a RealFirebase from the Application and a GoogleApiAvailability.
 * get() reads both providers at call time and passes them in constructor order to newInstance, and
 * create() wraps a pair of providers in a new factory.
 */
package com.squareup.firebase.common;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealFirebase_Factory implements Factory<RealFirebase> {
  private final Provider<Application> contextProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  public RealFirebase_Factory(
      Provider<Application> contextProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    this.contextProvider = contextProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
  }

  @Override
  public RealFirebase get() {
    return newInstance(contextProvider.get(), googleApiAvailabilityProvider.get());
  }

  public static RealFirebase_Factory create(
      Provider<Application> contextProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    return new RealFirebase_Factory(contextProvider, googleApiAvailabilityProvider);
  }

  /**
   * The Application is passed as the constructor's context argument. Callers outside the graph can
   * use this to build one directly.
   */
  public static RealFirebase newInstance(
      Application context, GoogleApiAvailability googleApiAvailability) {
    return new RealFirebase(context, googleApiAvailability);
  }
}
