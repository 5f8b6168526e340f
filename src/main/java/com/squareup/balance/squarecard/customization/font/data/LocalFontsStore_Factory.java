/*
 * Creates LocalFontsStore objects for Dagger from a File provider for the cache directory and a
 * CoroutineDispatcher provider. get resolves both, directory first, and hands them to newInstance,
 * which constructs the store. The factory itself does not touch any files.
 */
package com.squareup.balance.squarecard.customization.font.data;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LocalFontsStore_Factory implements Factory<LocalFontsStore> {
  private final Provider<File> cacheDirectoryProvider;

  /**
   * The dispatcher is passed through unchanged, so the threads it runs on are fixed by whatever
   * binding supplies it.
   */
  private final Provider<CoroutineDispatcher> fileDispatcherProvider;

  public LocalFontsStore_Factory(Provider<File> cacheDirectoryProvider,
      Provider<CoroutineDispatcher> fileDispatcherProvider) {
    this.cacheDirectoryProvider = cacheDirectoryProvider;
    this.fileDispatcherProvider = fileDispatcherProvider;
  }

  @Override
  public LocalFontsStore get() {
    return newInstance(cacheDirectoryProvider.get(), fileDispatcherProvider.get());
  }

  public static LocalFontsStore_Factory create(Provider<File> cacheDirectoryProvider,
      Provider<CoroutineDispatcher> fileDispatcherProvider) {
    return new LocalFontsStore_Factory(cacheDirectoryProvider, fileDispatcherProvider);
  }

  public static LocalFontsStore newInstance(File cacheDirectory, CoroutineDispatcher fileDispatcher) {
    return new LocalFontsStore(cacheDirectory, fileDispatcher);
  }
}
