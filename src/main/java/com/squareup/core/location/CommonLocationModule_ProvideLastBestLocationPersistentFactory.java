/*
 * Supplies LastBestLocationStore instances to Dagger. It resolves Gson, the data directory, a
 * PersistentFactory and the file-thread executor from their providers and passes them to
 * CommonLocationModule.provideLastBestLocationPersistent. The static create and
 * provideLastBestLocationPersistent methods let other code build the factory or the store without
 * holding a factory instance.
 */
package com.squareup.core.location;

import com.google.gson.Gson;
import com.squareup.persistent.PersistentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CommonLocationModule_ProvideLastBestLocationPersistentFactory implements Factory<LastBestLocationStore> {
  private final Provider<Gson> gsonProvider;

  private final Provider<File> dataDirectoryProvider;

  private final Provider<PersistentFactory> persistentFactoryProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  /**
   * Only stores the providers; none of them is resolved until get is called.
   */
  public CommonLocationModule_ProvideLastBestLocationPersistentFactory(Provider<Gson> gsonProvider, Provider<File> dataDirectoryProvider, Provider<PersistentFactory> persistentFactoryProvider, Provider<Executor> fileThreadExecutorProvider) {  
    this.gsonProvider = gsonProvider;
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.persistentFactoryProvider = persistentFactoryProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
  }

  @Override public LastBestLocationStore get() {  
    // Each call resolves all four providers afresh, and the module method always constructs a
    // store, so every call yields a new LastBestLocationStore.
    return provideLastBestLocationPersistent(gsonProvider.get(), dataDirectoryProvider.get(), persistentFactoryProvider.get(), fileThreadExecutorProvider.get());
  }

  public static CommonLocationModule_ProvideLastBestLocationPersistentFactory create(
      Provider<Gson> gsonProvider, Provider<File> dataDirectoryProvider, Provider<PersistentFactory> persistentFactoryProvider, Provider<Executor> fileThreadExecutorProvider) {  
    return new CommonLocationModule_ProvideLastBestLocationPersistentFactory(gsonProvider, dataDirectoryProvider, persistentFactoryProvider, fileThreadExecutorProvider);
  }

  public static LastBestLocationStore provideLastBestLocationPersistent(Gson gson, File dataDirectory, PersistentFactory persistentFactory, Executor fileThreadExecutor) {  
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null store.
    return Preconditions.checkNotNullFromProvides(CommonLocationModule.provideLastBestLocationPersistent(gson, dataDirectory, persistentFactory, fileThreadExecutor));
  }
}
