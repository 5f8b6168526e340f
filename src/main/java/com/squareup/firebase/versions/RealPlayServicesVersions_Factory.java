/*
 * Dagger factory that builds a RealPlayServicesVersions from the Android PackageManager. get()
 * reads the provider and passes the manager to newInstance, which calls the constructor, and
 * create() wraps a provider in a new factory.
 */
package com.squareup.firebase.versions;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPlayServicesVersions_Factory implements Factory<RealPlayServicesVersions> {
  private final Provider<PackageManager> packageManagerProvider;

  public RealPlayServicesVersions_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  /**
   * A new instance is built on each call. The PackageManager itself comes from the provider's
   * binding.
   */
  @Override
  public RealPlayServicesVersions get() {
    return newInstance(packageManagerProvider.get());
  }

  public static RealPlayServicesVersions_Factory create(
      Provider<PackageManager> packageManagerProvider) {
    return new RealPlayServicesVersions_Factory(packageManagerProvider);
  }

  public static RealPlayServicesVersions newInstance(PackageManager packageManager) {
    return new RealPlayServicesVersions(packageManager);
  }
}
