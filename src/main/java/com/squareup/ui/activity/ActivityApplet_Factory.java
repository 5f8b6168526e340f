/*
 * Builds ActivityApplet objects from three providers held since construction. Each get call makes
 * a new applet, fetching the badge and visibility configuration at once but handing over the
 * container only as a Lazy.
 */
package com.squareup.ui.activity;

import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityApplet_Factory implements Factory<ActivityApplet> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<ActivityBadge> activityBadgeProvider;

  private final Provider<ActivityAppletVisibilityConfiguration> visibilityConfigurationProvider;

  public ActivityApplet_Factory(Provider<PosContainer> containerProvider,
      Provider<ActivityBadge> activityBadgeProvider,
      Provider<ActivityAppletVisibilityConfiguration> visibilityConfigurationProvider) {
    this.containerProvider = containerProvider;
    this.activityBadgeProvider = activityBadgeProvider;
    this.visibilityConfigurationProvider = visibilityConfigurationProvider;
  }

  /**
   * DoubleCheck.lazy holds off on containerProvider.get until the applet first asks for the
   * container, then keeps reusing that value, so each applet sees a single PosContainer.
   */
  @Override public ActivityApplet get() {
    return newInstance(DoubleCheck.lazy(containerProvider), activityBadgeProvider.get(),
        visibilityConfigurationProvider.get());
  }

  public static ActivityApplet_Factory create(Provider<PosContainer> containerProvider,
      Provider<ActivityBadge> activityBadgeProvider,
      Provider<ActivityAppletVisibilityConfiguration> visibilityConfigurationProvider) {
    return new ActivityApplet_Factory(containerProvider, activityBadgeProvider,
        visibilityConfigurationProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it bypasses the providers
   * entirely.
   */
  public static ActivityApplet newInstance(Lazy<PosContainer> container,
      ActivityBadge activityBadge,
      ActivityAppletVisibilityConfiguration visibilityConfiguration) {
    return new ActivityApplet(container, activityBadge, visibilityConfiguration);
  }
}
