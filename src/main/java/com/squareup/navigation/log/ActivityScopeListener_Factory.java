/*
 * Builds ActivityScopeListener for Dagger by pulling a ScreenNavigationLogger from the stored
 * provider each time get is called. newInstance is the direct path when a logger is already in
 * hand.
 */
package com.squareup.navigation.log;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityScopeListener_Factory implements Factory<ActivityScopeListener> {
  private final Provider<ScreenNavigationLogger> screenNavigationLoggerProvider;

  public ActivityScopeListener_Factory(
      Provider<ScreenNavigationLogger> screenNavigationLoggerProvider) {
    this.screenNavigationLoggerProvider = screenNavigationLoggerProvider;
  }

  @Override
  public ActivityScopeListener get() {
    // The provider is resolved on every get call, not when the factory is built, so the logger is
    // fetched only when a listener is requested.
    return newInstance(screenNavigationLoggerProvider.get());
  }

  public static ActivityScopeListener_Factory create(
      Provider<ScreenNavigationLogger> screenNavigationLoggerProvider) {
    return new ActivityScopeListener_Factory(screenNavigationLoggerProvider);
  }

  public static ActivityScopeListener newInstance(ScreenNavigationLogger screenNavigationLogger) {
    return new ActivityScopeListener(screenNavigationLogger);
  }
}
