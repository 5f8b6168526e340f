/*
 * Supplies DefaultPersistentFactory to Dagger from providers for the Gson instance, the
 * file-thread executor and the main thread. get() resolves all three on each call and passes them
 * through newInstance to the constructor. Qualifiers such as @WireGson are not repeated on these
 * parameters.
 */
package com.squareup.persistent;

import com.google.gson.Gson;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultPersistentFactory_Factory implements Factory<DefaultPersistentFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  /**
   * Provided as MainThread, but the constructor stores it as an Executor.
   */
  private final Provider<MainThread> mainThreadProvider;

  public DefaultPersistentFactory_Factory(Provider<Gson> gsonProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.gsonProvider = gsonProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public DefaultPersistentFactory get() {
    // The providers are resolved in constructor order on every call, so the factory itself keeps
    // no instance.
    return newInstance(gsonProvider.get(), fileThreadExecutorProvider.get(),
        mainThreadProvider.get());
  }

  public static DefaultPersistentFactory_Factory create(Provider<Gson> gsonProvider,
      Provider<Executor> fileThreadExecutorProvider, Provider<MainThread> mainThreadProvider) {
    return new DefaultPersistentFactory_Factory(gsonProvider, fileThreadExecutorProvider,
        mainThreadProvider);
  }

  /**
   * Builds directly from resolved values, keeping get() and any direct callers on the same
   * argument order.
   */
  public static DefaultPersistentFactory newInstance(Gson gson, Executor fileThreadExecutor,
      MainThread mainThread) {
    return new DefaultPersistentFactory(gson, fileThreadExecutor, mainThread);
  }
}
