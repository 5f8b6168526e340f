/*
 * Builds ActivityDeepLinkHandler objects around an ActivityApplet. Each get takes the applet the
 * provider returns at that moment and wraps it in a new handler. create and newInstance are static
 * entry points for wiring with providers and for direct construction.
 */
package com.squareup.ui.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDeepLinkHandler_Factory implements Factory<ActivityDeepLinkHandler> {
  private final Provider<ActivityApplet> activityAppletProvider;

  public ActivityDeepLinkHandler_Factory(Provider<ActivityApplet> activityAppletProvider) {
    this.activityAppletProvider = activityAppletProvider;
  }

  @Override public ActivityDeepLinkHandler get() {
    return newInstance(activityAppletProvider.get());
  }

  public static ActivityDeepLinkHandler_Factory create(
      Provider<ActivityApplet> activityAppletProvider) {
    return new ActivityDeepLinkHandler_Factory(activityAppletProvider);
  }

  public static ActivityDeepLinkHandler newInstance(ActivityApplet activityApplet) {
    return new ActivityDeepLinkHandler(activityApplet);
  }
}
