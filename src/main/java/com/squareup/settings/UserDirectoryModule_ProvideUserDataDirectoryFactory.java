/*
 * Dagger factory for the per-user data directory File: get() resolves the parent directory and
 * user id providers on each call and passes them to UserDirectoryModule through a null check.
 */
package com.squareup.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class UserDirectoryModule_ProvideUserDataDirectoryFactory implements Factory<File> {
  private final Provider<File> dataDirectoryProvider;

  private final Provider<String> userIdProvider;

  public UserDirectoryModule_ProvideUserDataDirectoryFactory(
      Provider<File> dataDirectoryProvider, Provider<String> userIdProvider) {
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public File get() {
    return provideUserDataDirectory(dataDirectoryProvider.get(), userIdProvider.get());
  }

  public static UserDirectoryModule_ProvideUserDataDirectoryFactory create(
      Provider<File> dataDirectoryProvider, Provider<String> userIdProvider) {
    return new UserDirectoryModule_ProvideUserDataDirectoryFactory(
        dataDirectoryProvider, userIdProvider);
  }

  public static File provideUserDataDirectory(File parentDir, String userId) {
    // Only non-null is checked, not whether the directory exists on disk; a null from
    // Users.getUserDirectory throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserDirectoryModule.provideUserDataDirectory(parentDir, userId));
  }
}
