/*
 * Sets the main-thread Scheduler on a Retrofit2Task of any response and component type.
 * injectMembers fetches one Scheduler and passes it to the static injectMainScheduler. Injectors
 * of subclasses can call injectMainScheduler directly to set this inherited field.
 */
package com.squareup.queue;

import com.squareup.server.SimpleResponse;
import com.squareup.thread.Main;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class Retrofit2Task_MembersInjector<R extends SimpleResponse, U>
    implements MembersInjector<Retrofit2Task<R, U>> {
  private final Provider<Scheduler> mainSchedulerProvider;

  public Retrofit2Task_MembersInjector(Provider<Scheduler> mainSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static <R extends SimpleResponse, U>
      MembersInjector<Retrofit2Task<R, U>> create(Provider<Scheduler> mainSchedulerProvider) {
    return new Retrofit2Task_MembersInjector<R, U>(mainSchedulerProvider);
  }

  @Override
  public void injectMembers(Retrofit2Task<R, U> instance) {
    injectMainScheduler(instance, mainSchedulerProvider.get());
  }

  /**
   * The Main qualifier marks which Scheduler binding belongs in this field.
   */
  @Main
  public static <R extends SimpleResponse, U> void injectMainScheduler(
      Retrofit2Task<R, U> instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
