/*
 * Supplies the StorageManager system service to Dagger: get() takes the Application from the held
 * provider and passes it to the static provideStorageManager, which delegates to
 * AndroidModule.provideStorageManager.
 */
package com.squareup.util;

import android.app.Application;
import android.os.storage.StorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideStorageManagerFactory implements Factory<StorageManager> {
  private final Provider<Application> contextProvider;

  public AndroidModule_ProvideStorageManagerFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageManager get() {
    return provideStorageManager(contextProvider.get());
  }

  public static AndroidModule_ProvideStorageManagerFactory create(
      Provider<Application> contextProvider) {
    return new AndroidModule_ProvideStorageManagerFactory(contextProvider);
  }

  public static StorageManager provideStorageManager(Application context) {
    // The module casts the getSystemService result; if that result is null,
    // checkNotNullFromProvides throws here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        AndroidModule.provideStorageManager(context));
  }
}
