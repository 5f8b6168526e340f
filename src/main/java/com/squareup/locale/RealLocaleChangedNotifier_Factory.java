/*
 * Creates RealLocaleChangedNotifier objects for Dagger from two providers, the Application and the
 * main Scheduler. The constructor and create() only store the providers; nothing is resolved until
 * get() reads both and hands them to newInstance.
 */
package com.squareup.locale;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealLocaleChangedNotifier_Factory implements Factory<RealLocaleChangedNotifier> {
  private final Provider<Application> contextProvider;
  private final Provider<Scheduler> mainSchedulerProvider;

  public RealLocaleChangedNotifier_Factory(Provider<Application> contextProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealLocaleChangedNotifier get() {
    // Each call builds a new notifier, because this factory keeps no instance of its own, and a
    // failure in either provider propagates out of get() unchanged.
    return newInstance(contextProvider.get(), mainSchedulerProvider.get());
  }

  public static RealLocaleChangedNotifier_Factory create(Provider<Application> contextProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealLocaleChangedNotifier_Factory(contextProvider, mainSchedulerProvider);
  }

  public static RealLocaleChangedNotifier newInstance(Application context, Scheduler mainScheduler) {
    return new RealLocaleChangedNotifier(context, mainScheduler);
  }
}
