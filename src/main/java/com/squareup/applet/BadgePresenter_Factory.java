/*
 * Dagger factory for BadgePresenter. get resolves the badge counter and main scheduler providers
 * on every call and builds a new presenter; create wraps providers, and newInstance takes plain
 * values.
 */
package com.squareup.applet;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BadgePresenter_Factory implements Factory<BadgePresenter> {
  private final Provider<AppletsBadgeCounter> appletsBadgeCounterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public BadgePresenter_Factory(Provider<AppletsBadgeCounter> appletsBadgeCounterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.appletsBadgeCounterProvider = appletsBadgeCounterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public BadgePresenter get() {
    // Nothing is cached, so each get returns a separate presenter with its own subscriptions and
    // visibility switch.
    return newInstance(appletsBadgeCounterProvider.get(), mainSchedulerProvider.get());
  }

  public static BadgePresenter_Factory create(Provider<AppletsBadgeCounter> appletsBadgeCounterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new BadgePresenter_Factory(appletsBadgeCounterProvider, mainSchedulerProvider);
  }

  public static BadgePresenter newInstance(AppletsBadgeCounter appletsBadgeCounter,
      Scheduler mainScheduler) {
    return new BadgePresenter(appletsBadgeCounter, mainScheduler);
  }
}
