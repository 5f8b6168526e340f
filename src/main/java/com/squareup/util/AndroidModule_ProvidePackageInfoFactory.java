/*
 * Supplies the app's own PackageInfo to Dagger: get() takes the Application from the held provider
 * and calls the static providePackageInfo, which delegates to AndroidModule.providePackageInfo.
 */
package com.squareup.util;

import android.app.Application;
import android.content.pm.PackageInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvidePackageInfoFactory implements Factory<PackageInfo> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvidePackageInfoFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfo get() {
    return providePackageInfo(contextProvider.get());
  }

  public static AndroidModule_ProvidePackageInfoFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvidePackageInfoFactory(contextProvider);
  }

  public static PackageInfo providePackageInfo(Application context) {
    // An AssertionError from the module's lookup passes through unchanged; a null result throws
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.providePackageInfo(context));
  }
}
