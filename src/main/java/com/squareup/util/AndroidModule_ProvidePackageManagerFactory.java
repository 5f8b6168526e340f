/*
 * Supplies the app's PackageManager to Dagger: get() takes the Application from the held provider
 * and passes it to the static providePackageManager, which delegates to
 * AndroidModule.providePackageManager.
 */
package com.squareup.util;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvidePackageManagerFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(contextProvider.get());
  }

  public static AndroidModule_ProvidePackageManagerFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvidePackageManagerFactory(contextProvider);
  }

  public static PackageManager providePackageManager(Application context) {
    // The module method is called again on each get(), and checkNotNullFromProvides throws if it
    // returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.providePackageManager(context));
  }
}
