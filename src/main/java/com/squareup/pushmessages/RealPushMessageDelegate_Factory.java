/*
 * Builds a RealPushMessageDelegate from a PushService and a Scheduler supplied by injection
 * providers. create wraps the two providers into a factory. Each get() reads both providers again
 * and passes the values to newInstance, which calls the delegate's constructor directly. Whether
 * get() returns a shared or a new delegate therefore depends on those providers and on any scoping
 * around this factory.
 */
package com.squareup.pushmessages;

import com.squareup.push.PushService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPushMessageDelegate_Factory implements Factory<RealPushMessageDelegate> {
  private final Provider<PushService> pushServiceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public RealPushMessageDelegate_Factory(
      Provider<PushService> pushServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.pushServiceProvider = pushServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RealPushMessageDelegate get() {
    // The arguments are read in constructor order: the push service first, then the scheduler.
    return newInstance(pushServiceProvider.get(), schedulerProvider.get());
  }

  public static RealPushMessageDelegate_Factory create(
      Provider<PushService> pushServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RealPushMessageDelegate_Factory(pushServiceProvider, schedulerProvider);
  }

  public static RealPushMessageDelegate newInstance(
      PushService pushService, Scheduler scheduler) {
    return new RealPushMessageDelegate(pushService, scheduler);
  }
}
