/*
 * Supplies the app's private files directory to Dagger: get() takes the Application from the held
 * provider and passes it to the static provideFilesDirectory, which delegates to AndroidModule.
 */
package com.squareup.util;

import android.app.Application;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideFilesDirectoryFactory implements Factory<File> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvideFilesDirectoryFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFilesDirectory(contextProvider.get());
  }

  public static AndroidModule_ProvideFilesDirectoryFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvideFilesDirectoryFactory(contextProvider);
  }

  public static File provideFilesDirectory(Application context) {
    // A null File from the module method throws here, so injected code can rely on a non-null
    // directory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.provideFilesDirectory(context));
  }
}
