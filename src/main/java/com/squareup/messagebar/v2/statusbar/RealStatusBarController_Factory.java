/*
 * Supplies RealStatusBarController objects to Dagger, each built around a
 * ForegroundActivityProvider. The factory stores only a Provider of that dependency and resolves
 * it in get(), so building the factory never touches the activity provider; newInstance skips the
 * Provider for direct construction.
 */
package com.squareup.messagebar.v2.statusbar;

import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealStatusBarController_Factory implements Factory<RealStatusBarController> {
  private final Provider<ForegroundActivityProvider> activityProvider;

  public RealStatusBarController_Factory(Provider<ForegroundActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RealStatusBarController get() {
    return newInstance(activityProvider.get());
  }

  public static RealStatusBarController_Factory create(
      Provider<ForegroundActivityProvider> activityProvider) {
    return new RealStatusBarController_Factory(activityProvider);
  }

  public static RealStatusBarController newInstance(ForegroundActivityProvider activityProvider) {
    return new RealStatusBarController(activityProvider);
  }
}
