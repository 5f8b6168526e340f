/*
 * Dagger factory for AppletsBadgeCounter. Each get call pulls the applets, feature flags and
 * main-thread scheduler from their providers and builds a new counter through newInstance, so this
 * factory caches nothing.
 */
package com.squareup.applet;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AppletsBadgeCounter_Factory implements Factory<AppletsBadgeCounter> {
  private final Provider<Applets> appletsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public AppletsBadgeCounter_Factory(Provider<Applets> appletsProvider,
      Provider<Features> featuresProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.appletsProvider = appletsProvider;
    this.featuresProvider = featuresProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public AppletsBadgeCounter get() {
    // Providers are resolved in the order of the constructor's arguments on every call.
    return newInstance(appletsProvider.get(), featuresProvider.get(), mainSchedulerProvider.get());
  }

  public static AppletsBadgeCounter_Factory create(Provider<Applets> appletsProvider,
      Provider<Features> featuresProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new AppletsBadgeCounter_Factory(appletsProvider, featuresProvider, mainSchedulerProvider);
  }

  /**
   * Lets callers that already hold the three values build a counter without providers.
   */
  public static AppletsBadgeCounter newInstance(Applets applets, Features features,
      Scheduler mainScheduler) {
    return new AppletsBadgeCounter(applets, features, mainScheduler);
  }
}
