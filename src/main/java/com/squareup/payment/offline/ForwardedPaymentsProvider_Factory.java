/*
 * Dagger factory that builds ForwardedPaymentsProvider objects from an Application and a Gson.
 * get() pulls one value from each provider and hands them to the static newInstance, which calls
 * the constructor, while create() only wraps the two providers. Every get() call builds a new
 * ForwardedPaymentsProvider, with nothing cached here.
 */
package com.squareup.payment.offline;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardedPaymentsProvider_Factory implements Factory<ForwardedPaymentsProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public ForwardedPaymentsProvider_Factory(
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ForwardedPaymentsProvider get() {
    return newInstance(applicationProvider.get(), gsonProvider.get());
  }

  public static ForwardedPaymentsProvider_Factory create(
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new ForwardedPaymentsProvider_Factory(applicationProvider, gsonProvider);
  }

  public static ForwardedPaymentsProvider newInstance(Application application, Gson gson) {
    return new ForwardedPaymentsProvider(application, gson);
  }
}
