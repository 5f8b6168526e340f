/*
 * Supplies RecyclerFactory to Dagger from two CoroutineDispatcher providers, one for main work and
 * one for background work. get reads both on every call and builds a new RecyclerFactory. create
 * only keeps the providers, and newInstance calls the constructor directly.
 */
package com.squareup.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecyclerFactory_Factory implements Factory<RecyclerFactory> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public RecyclerFactory_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public RecyclerFactory get() {
    // Both arguments share the CoroutineDispatcher type, so swapping main and background would
    // still compile. The order must follow newInstance.
    return newInstance(mainDispatcherProvider.get(), backgroundDispatcherProvider.get());
  }

  public static RecyclerFactory_Factory create(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new RecyclerFactory_Factory(mainDispatcherProvider, backgroundDispatcherProvider);
  }

  public static RecyclerFactory newInstance(CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher backgroundDispatcher) {
    return new RecyclerFactory(mainDispatcher, backgroundDispatcher);
  }
}
