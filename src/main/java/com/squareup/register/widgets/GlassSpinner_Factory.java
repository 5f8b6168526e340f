/*
 * Dagger Factory that builds a GlassSpinner from three Providers: the main thread executor, the
 * main scheduler and the main-thread enforcer. create wraps the providers in a factory, while
 * newInstance calls the constructor directly for callers that already hold the values.
 */
package com.squareup.register.widgets;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GlassSpinner_Factory implements Factory<GlassSpinner> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GlassSpinner_Factory(Provider<MainThread> mainThreadProvider,
      Provider<Scheduler> schedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.schedulerProvider = schedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public GlassSpinner get() {
    // Each call asks every provider anew and returns a new GlassSpinner; this factory keeps no
    // instance between calls.
    return newInstance(mainThreadProvider.get(), schedulerProvider.get(), threadEnforcerProvider.get());
  }

  public static GlassSpinner_Factory create(Provider<MainThread> mainThreadProvider,
      Provider<Scheduler> schedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GlassSpinner_Factory(mainThreadProvider, schedulerProvider, threadEnforcerProvider);
  }

  /**
   * Arguments are passed in the constructor's order: main thread, scheduler, enforcer.
   */
  public static GlassSpinner newInstance(MainThread mainThread, Scheduler scheduler,
      ThreadEnforcer threadEnforcer) {
    return new GlassSpinner(mainThread, scheduler, threadEnforcer);
  }
}
