/*
 * Builds RealNfcAdapterShim objects for dependency injection, fetching the Application from its
 * provider on each get() and passing it to the shim's constructor via newInstance.
 */
package com.squareup.nfcutils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNfcAdapterShim_Factory implements Factory<RealNfcAdapterShim> {
  private final Provider<Application> applicationProvider;

  public RealNfcAdapterShim_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealNfcAdapterShim get() {
    // A new shim is constructed per call; only the Application may be shared, depending on its
    // provider.
    return newInstance(applicationProvider.get());
  }

  public static RealNfcAdapterShim_Factory create(Provider<Application> applicationProvider) {
    return new RealNfcAdapterShim_Factory(applicationProvider);
  }

  public static RealNfcAdapterShim newInstance(Application application) {
    return new RealNfcAdapterShim(application);
  }
}
