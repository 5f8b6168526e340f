/*
 * Supplies Dagger with ClientSettingsCache instances: the constructor keeps five providers, get()
 * asks each for one value and hands them to newInstance, and create() is a static wrapper around
 * the constructor.
 */
package com.squareup.api;

import android.app.Application;

import com.google.gson.Gson;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClientSettingsCache_Factory implements Factory<ClientSettingsCache> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Both scheduler providers have the same type, so only argument position tells main from file;
   * swapping them would run disk reads on the main scheduler and memory writes on the file
   * scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  public ClientSettingsCache_Factory(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider, Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> fileSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.clockProvider = clockProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
  }

  /**
   * Each call builds a fresh ClientSettingsCache with its own empty in-memory map, so caches from
   * separate calls share no memory entries.
   */
  @Override
  public ClientSettingsCache get() {
    return
        newInstance(
            applicationProvider.get(),
            gsonProvider.get(),
            clockProvider.get(),
            mainSchedulerProvider.get(),
            fileSchedulerProvider.get());
  }

  public static ClientSettingsCache_Factory create(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider, Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> fileSchedulerProvider) {
    return new ClientSettingsCache_Factory(applicationProvider, gsonProvider, clockProvider,
        mainSchedulerProvider, fileSchedulerProvider);
  }

  public static ClientSettingsCache newInstance(Application application, Gson gson, Clock clock,
      Scheduler mainScheduler, Scheduler fileScheduler) {
    return new ClientSettingsCache(application, gson, clock, mainScheduler, fileScheduler);
  }
}
