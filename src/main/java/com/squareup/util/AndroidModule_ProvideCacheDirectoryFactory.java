/*
 * Supplies the app's cache directory to Dagger: get() takes the Application from the held provider
 * and runs the static provideCacheDirectory, which delegates to
 * AndroidModule.provideCacheDirectory.
 */
package com.squareup.util;

import android.app.Application;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideCacheDirectoryFactory implements Factory<File> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvideCacheDirectoryFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideCacheDirectory(contextProvider.get());
  }

  public static AndroidModule_ProvideCacheDirectoryFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvideCacheDirectoryFactory(contextProvider);
  }

  public static File provideCacheDirectory(Application context) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing directory
    // fails at injection time rather than later.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.provideCacheDirectory(context));
  }
}
