/*
 * Supplies EstimateShareLinkMessageFactory objects whose one dependency, the Android Application,
 * is resolved from the stored provider.
 */
package com.squareup.estimates.edit;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimateShareLinkMessageFactory_Factory implements Factory<EstimateShareLinkMessageFactory> {
  private final Provider<Application> applicationProvider;

  public EstimateShareLinkMessageFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EstimateShareLinkMessageFactory get() {
    // applicationProvider.get() runs on each call, and each call yields a new message factory;
    // create and newInstance split the same steps for callers that hold a Provider or a ready
    // Application.
    return newInstance(applicationProvider.get());
  }

  public static EstimateShareLinkMessageFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new EstimateShareLinkMessageFactory_Factory(applicationProvider);
  }

  public static EstimateShareLinkMessageFactory newInstance(Application application) {
    return new EstimateShareLinkMessageFactory(application);
  }
}
